/*
 * Feeds ClubOrderActivity.orders into a list of item_club_order rows. BaseListAdapter drives it:
 * createItemView inflates a row, and createViewHolder looks up that row's views into a
 * PeriodViewHolder. bindView then copies one ClubOrder's screen, distance, masked phone, start
 * time, count and price into them. The list belongs to the activity, so whoever changes orders
 * must call notifyDataSetChanged.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.ClubOrder;

import java.util.List;

class ClubOrderAdapter extends BaseListAdapter<ClubOrder> {

	final ClubOrderActivity activity;

	ClubOrderAdapter(ClubOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected List<ClubOrder> getItems() {
		return activity.orders;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		if(activity.inflater != null){
			return activity.inflater.inflate(R.layout.item_club_order, null);
		}
		// With no inflater there is no row view, and null is returned.
		return null;
	}

	@Override
	protected ViewHolder createViewHolder(View convertView) {
		// PeriodViewHolder is an inner class of the activity, so it needs the activity instance to
		// be created.
		ClubOrderActivity.PeriodViewHolder holder = activity.new PeriodViewHolder();
		holder.screenText = (TextView) convertView.findViewById(R.id.tv_cd);
		holder.distanceText = (TextView) convertView.findViewById(R.id.tv_live);
		holder.phoneText = (TextView) convertView.findViewById(R.id.tv_phone);
		holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
		holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.ll_wz);
		holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.ll_price);
		holder.countText = (TextView) convertView.findViewById(R.id.tv_num);
		holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
		return holder;
	}

	@Override
	protected void bindView(View view, ViewHolder holder, ClubOrder item) {
		ClubOrderActivity.PeriodViewHolder periodHolder = (ClubOrderActivity.PeriodViewHolder) holder;
		// Each field is copied as given except the phone, which loses its first seven characters
		// behind four asterisks: an 11-character number ending in 5678 shows as ****5678, and a
		// number shorter than seven characters throws StringIndexOutOfBoundsException.
		periodHolder.screenText.setText(item.getScreen());
		periodHolder.distanceText.setText(item.getDistance());
		// Masks the phone number up to its seventh character
		periodHolder.phoneText.setText(item.getTel().substring(0, 0) + "****" + item.getTel().substring(7, item.getTel().length()));
		periodHolder.timeText.setText(item.getBegintime());
		periodHolder.countText.setText(item.getNum());
		periodHolder.priceText.setText(item.getPrice());
	}

	@Override
	public void notifyDataSetChanged() {
		// Only delegates to the base class.
		super.notifyDataSetChanged();
	}
}
