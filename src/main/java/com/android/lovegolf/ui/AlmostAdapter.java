/*
 * Turns the activity's list of Almost records into list rows. getItems hands the base class the
 * activity's own almosts list. createItemView inflates item_almost through the activity's
 * inflater, and createViewHolder keeps its six TextViews in a holder. bindView fills those views
 * from one record. The adapter holds no data itself, so the activity changes almosts and then
 * calls notifyDataSetChanged.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lovegolf.R;
import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Almost;

import java.util.List;

class AlmostAdapter extends BaseListAdapter<Almost> {
	/**
	 * Owning activity; it supplies the list, the inflater, the holder class and the shared query
	 * object used in bindView.
	 */
	final AlmostActivity activity;

	AlmostAdapter(AlmostActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<Almost> getItems() {
		// This is the activity's live list, not a copy, so changes to it show only once
		// notifyDataSetChanged is called.
		return activity.almosts;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		View view = null;

		// With no inflater on the activity, the view stays null and null is returned.
		if (activity.inflater != null) {
			view = activity.inflater.inflate(R.layout.item_almost, null);
		}

		return view;
	}

	@Override
	protected ViewHolder createViewHolder(View p_view) {
		// The holder is an inner class of AlmostActivity, so it has to be created through the
		// activity instance.
		AlmostActivity.AlmostViewHolder holder = activity.new AlmostViewHolder();
		holder.parView = (TextView) p_view.findViewById(R.id.tv_nd);
		holder.birdView = (TextView) p_view.findViewById(R.id.tv_pd);
		holder.dateView = (TextView) p_view.findViewById(R.id.tv_rq);
		holder.eagleView = (TextView) p_view.findViewById(R.id.tv_wf);
		holder.ganView = (TextView) p_view.findViewById(R.id.tv_zg);
		holder.niuView = (TextView) p_view.findViewById(R.id.tv_yi);
		return holder;
	}

	@Override
	protected void bindView(View p_view, ViewHolder p_viewHolder,
			Almost p_object) {
		// Points the activity's shared query object at this row view before the row is filled.
		activity.query.recycle(p_view);
		AlmostActivity.AlmostViewHolder viewHolder = (AlmostActivity.AlmostViewHolder) p_viewHolder;

		// Each getter goes to the view wired in createViewHolder. Change both places together.
		viewHolder.parView.setText(p_object.getPar());
		viewHolder.birdView.setText(p_object.getBird());
		viewHolder.dateView.setText(p_object.getPubtime());
		viewHolder.eagleView.setText(p_object.getEagle());
		viewHolder.ganView.setText(p_object.getGan());
		viewHolder.niuView.setText(p_object.getNiu());

	}

	/**
	 * Only delegates to the base class.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
