/*
 * List adapter for LogisticsDetailsActivity's tracking entries. It reads the activity's
 * logisticsList on each call and inflates item_lopgistics_details rows. Each row shows an entry's
 * time and context text through an ExpressViewHolder, which BaseListAdapter passes back to
 * bindView.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Logistics;

import java.util.List;

class LogisticsDetailsAdapter extends BaseListAdapter<Logistics> {

	final LogisticsDetailsActivity activity;
	LogisticsDetailsAdapter(LogisticsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<Logistics> getItems() {
		// Returns the live list, so entries added by LogisticsDetailsCallback appear after
		// notifyDataSetChanged.
		return activity.logisticsList;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		// Returns null when the activity has no inflater yet.
		if (activity.inflater != null) {
			return activity.inflater.inflate(R.layout.item_lopgistics_details, null);
		}
		return null;
	};

	@Override
	protected ViewHolder createViewHolder(View view) {
		LogisticsDetailsActivity.ExpressViewHolder holder = activity.new ExpressViewHolder();
		// expressInfoText wraps tv_time and expressTimeText wraps tv_address. bindView writes the
		// time to the first and the context to the second.
		holder.expressInfoText = (TextView) view.findViewById(R.id.tv_time);
		holder.expressTimeText = (TextView) view.findViewById(R.id.tv_address);
		return holder;
	};

	@Override
	protected void bindView(View view, ViewHolder holder, Logistics item) {
		// recycle points the activity's AQuery at this row before the row is bound.
		activity.aq.recycle(view);

		LogisticsDetailsActivity.ExpressViewHolder itemHolder = (LogisticsDetailsActivity.ExpressViewHolder) holder;
		itemHolder.expressInfoText.setText(item.getTime());
		itemHolder.expressTimeText.setText(item.getContext());
	};

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
