/*
 * Shows the message activity's starList as rows of title, time and content. It inflates item_msg
 * through the activity's inflater and keeps the three TextViews in the activity's inner holder.
 * The adapter reads the activity's live list, so callers change starList and then notify.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lovegolf.R;
import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.StarList;

import java.util.List;

class MsgAdapter extends BaseListAdapter<StarList> {
	final MsgActivity activity;

	MsgAdapter(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<StarList> getItems() {
		return activity.starList;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		View view = null;

		// With no inflater, a null view is returned.
		if (activity.inflater != null) {
			view = activity.inflater.inflate(R.layout.item_msg, null);
		}

		return view;
	}

	@Override
	protected ViewHolder createViewHolder(View p_view) {
		// firstText holds the time view, secondText the content view and thirdText the title view.
		MsgActivity.MsgListItemHolder holder = activity.new MsgListItemHolder();
		holder.secondText = (TextView) p_view.findViewById(R.id.tv_content);
		holder.firstText = (TextView) p_view.findViewById(R.id.tv_time);
		holder.thirdText = (TextView) p_view.findViewById(R.id.tv_title);
		return holder;
	}

	@Override
	protected void bindView(View p_view, ViewHolder p_viewHolder,
			StarList p_notification) {
		MsgActivity.MsgListItemHolder viewHolder = (MsgActivity.MsgListItemHolder) p_viewHolder;

		// Each getter must match the view wired in createViewHolder; change both places together.
		viewHolder.thirdText.setText(p_notification.getTitle());
		viewHolder.firstText.setText(p_notification.getAddtime());
		viewHolder.secondText.setText(p_notification.getContent());

	}

	/**
	 * Only delegates to the base class.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
