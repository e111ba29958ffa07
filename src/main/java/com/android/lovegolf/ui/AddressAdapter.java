/*
 * Feeds the activity's address list into a list view, one item_address row per Address. getItems
 * returns activity.addresses itself, so the rows follow that list after notifyDataSetChanged. Each
 * row shows the recipient and mobile on one line, then the joined getSheng_name, getShi_name,
 * getXian_name and street values. Its edit and delete buttons get listeners that carry the bound
 * Address.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.R;
import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Address;

import java.util.List;

class AddressAdapter extends BaseListAdapter<Address> {
    final AddressActivity activity;

    AddressAdapter(final AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<Address> getItems() {
        return this.activity.addresses;
    }

    @Override
    protected View createItemView(final int position, final ViewGroup parent) {
        // Returns null while the activity has no inflater; the row is inflated without a parent
        // view.
        return this.activity.inflater != null ? this.activity.inflater.inflate(R.layout.item_address, null) : null;
    }

    @Override
    protected BaseListAdapter.ViewHolder createViewHolder(final View view) {
        final AddressActivity.AddressViewHolder holder = this.activity.new AddressViewHolder();
        holder.nameText = (TextView) view.findViewById(R.id.tv_name);
        holder.phoneText = (TextView) view.findViewById(R.id.tv_content);
        holder.defaultIcon = (ImageView) view.findViewById(R.id.iv_image);
        // The names do not match the buttons: addressText is btn_xg, which gets the edit listener,
        // and postcodeText is btn_del, which gets the delete listener.
        holder.addressText = (TextView) view.findViewById(R.id.btn_xg);
        holder.postcodeText = (TextView) view.findViewById(R.id.btn_del);
        return holder;
    }

    @Override
    protected void bindView(final View view, final ViewHolder viewHolder, final Address item) {
        this.activity.query.recycle(view);
        final AddressActivity.AddressViewHolder holder = (AddressActivity.AddressViewHolder) viewHolder;
        holder.defaultIcon.setBackgroundResource(R.drawable.ic_address_wx);
        // String.valueOf turns a null recipient into the text "null" instead of throwing.
        holder.nameText.setText(new StringBuilder(String.valueOf(item.getAcceptor())).append("   ")
                .append(item.getMobile()).toString());
        holder.phoneText.setText(new StringBuilder(String.valueOf(item.getSheng_name())).append(item.getShi_name())
                .append(item.getXian_name()).append(item.getAddress()).toString());
        // New listeners are made on every bind, so a recycled row acts on the Address it now
        // shows.
        holder.addressText.setOnClickListener(new EditAddressClickListener(this, item));
        holder.postcodeText.setOnClickListener(new AddressDeleteClickListener(this, item));
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
