/*
 * Backs a list of the user's bank cards. It takes its rows, the layout inflater and the AQuery
 * instance from the owning BankCardPopup, so that popup must set them before the list is shown.
 * Each row uses the item_bank layout and shows the bank name and the card's last four digits.
 */
package com.android.lovegolf.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.UserBank;
import com.android.lovegolf.ui.R;

import java.util.List;

class BankCardAdapter extends BaseListAdapter<UserBank> {
    final BankCardPopup popup;

    BankCardAdapter(BankCardPopup popup) {
        this.popup = popup;
    }

    @Override
    protected List<UserBank> getItems() {
        return popup.bankCards;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        View convertView = null;
        // With no inflater on the popup, a null row view is returned.
        if (popup.inflater != null) {
            convertView = popup.inflater.inflate(R.layout.item_bank, null);
        }
        return convertView;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {

        BankCardPopup.BankCardViewHolder holder = new BankCardPopup.BankCardViewHolder();
        holder.bankNameView = (TextView) view
                .findViewById(R.id.tv_bank);

        return holder;
    }

    @Override
    protected void bindView(View view, ViewHolder viewHolder,
                                  UserBank entity) {
        BankCardPopup.BankCardViewHolder holder = (BankCardPopup.BankCardViewHolder) viewHolder;
        // Binds the popup's shared AQuery to this row view before its text is filled in.
        popup.aquery.recycle(view);

        // The card number must have at least four characters, or substring throws. For example,
        // card "6222001234" gives the bank name followed by "  (尾号1234)".
        holder.bankNameView.setText(entity.getBank_name()+"  (尾号"+entity.getBankcard().substring(entity.getBankcard().length()-4, entity.getBankcard().length())+")");
    }


}
