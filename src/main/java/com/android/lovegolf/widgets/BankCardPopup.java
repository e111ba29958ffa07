/*
 * Shows the user's bank cards as a list in a full-width popup whose height fits its content. The
 * adapter and the item-click listener are both given the popup itself and read its package-visible
 * fields.
 */
package com.android.lovegolf.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.UserBank;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.List;

/**
 * 选择提现银行卡：列出用户绑定的卡，点一张后发出 ACTION_MESSAGE（DATA 卡名和尾号，DATA1 绑定id）
 */
public class BankCardPopup extends PopupWindow {

	final Activity activity;
	/**
	 * The caller's list reference is stored as is; no copy is made.
	 */
	final List<UserBank> bankCards;
	final LayoutInflater inflater;
	final AQuery aquery;

	static class BankCardViewHolder extends BaseListAdapter.ViewHolder {
		TextView bankNameView;
	}

	public BankCardPopup(Activity activity, List<UserBank> bankCards) {
		super(activity);
		this.activity = activity;
		this.bankCards = bankCards;
		inflater = activity.getLayoutInflater();
		aquery = new AQuery(activity);

		View contentView = inflater.inflate(R.layout.dialog_bank_card, null);
		ListView listView = (ListView) contentView.findViewById(R.id.listView1);
		// Built only after all four fields are set, because the adapter receives this popup.
		listView.setAdapter(new BankCardAdapter(this));
		listView.setOnItemClickListener(new BankItemClickListener(this));

		setContentView(contentView);
		setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// A background lets taps outside close this outside-touchable popup on older platforms.
		setBackgroundDrawable(activity.getResources().getDrawable(R.color.golf_b000));
	}
}
