/*
 * Adapter that draws OrderClubActivity's orderList as item_order_club rows using the activity's
 * inflater and AQuery. Row content follows screen-wide activity flags, not the individual order.
 * tabType "1" shows a status text chosen by orderState, "2" shows a button that starts payment,
 * and "3" shows a button that opens an evaluation popup. createViewHolder caches each row's views
 * once in an activity inner-class holder.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;


import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Memorders;

import java.util.List;

class OrderClubAdapter extends BaseListAdapter<Memorders>{
	final OrderClubActivity activity;
	OrderClubAdapter(OrderClubActivity activity){
		this.activity=activity;
	}
	@Override
	protected List<Memorders> getItems() {
		return activity.orderList;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		// Returns null while the activity's inflater is unset.
		return activity.inflater!=null?activity.inflater.inflate(R.layout.item_order_club, null):null;
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		OrderClubActivity.OrderViewHolder holder=activity.new OrderViewHolder();
		holder.nameView=(TextView) view.findViewById(R.id.tv_address);
		holder.priceView=(TextView) view.findViewById(R.id.tv_price);
		holder.timeView=(TextView) view.findViewById(R.id.tv_time);
		holder.stateView=(TextView) view.findViewById(R.id.tv_sd);
		holder.actionButton=(Button) view.findViewById(R.id.btn_sd);
		return holder;
	}

	@Override
	protected void bindView(View view, ViewHolder viewHolder, Memorders order) {
		activity.aq.recycle(view);
		OrderClubActivity.OrderViewHolder holder=(OrderClubActivity.OrderViewHolder) viewHolder;
		holder.priceView.setText(order.getPrice());
		holder.nameView.setText(order.getFieldname());
		// Date, weekday and time are joined with four spaces between each.
		holder.timeView.setText(order.getDate()+"    "+order.getWeekday()+"    "+order.getTime());
		if(activity.tabType.equals("1")){			
			holder.stateView.setVisibility(View.VISIBLE);
			holder.actionButton.setVisibility(View.GONE);
			// orderState "1" shows order_wfk and any other value shows order_yfk, the same for
			// every row on the tab.
			if(activity.orderState.equals("1")){
				holder.stateView.setText(R.string.order_wfk);
			}else{
				holder.stateView.setText(R.string.order_yfk);
			}
		}else{
			holder.actionButton.setVisibility(View.VISIBLE);
			holder.stateView.setVisibility(View.GONE);
			holder.actionButton.setTextColor(activity.getBaseContext().getResources().getColor(R.color.golf_white));
			if(activity.tabType.equals("2")){
				holder.actionButton.setBackgroundResource(R.drawable.ic_order_club_lj);
				holder.actionButton.setText(R.string.order_lj);
				// A fresh listener is attached on each bind, so a recycled button acts on the
				// order the row now shows.
				holder.actionButton.setOnClickListener(new OrderPayClickListener(this,order));
			}else if(activity.tabType.equals("3")){
				holder.actionButton.setBackgroundResource(R.drawable.ic_order_club_pl);
				holder.actionButton.setText(R.string.club_account_stadium_pj);
				holder.actionButton.setOnClickListener(new OrderEvaluateClickListener(this,order));
			}
		}
	}
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
