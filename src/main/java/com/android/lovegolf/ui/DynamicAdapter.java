/*
 * Binds the home feed rows of HomeDynamicActivity from the activity's dynamics list, inflater,
 * shared AQuery, avatar size and default avatar. Each Dynamic is expected to carry one entry,
 * because DynamicListCallback2 splits groups into single-entry rows, so only the first entry of
 * its list is shown.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Dynamic;
import com.androidquery.AQuery;

import java.util.List;

/**
 * 首页动态的行：每行一条动态(DynamicListCallback2 把每组拆开)
 */
class DynamicAdapter extends BaseListAdapter<Dynamic> {
	final HomeDynamicActivity activity;

	DynamicAdapter(HomeDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<Dynamic> getItems() {
		// Returns the activity's own list rather than a copy, so rows added by the callback appear
		// once it calls notifyDataSetChanged.
		return activity.dynamics;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		// Yields null while the activity has no inflater.
		return activity.layoutInflater == null ? null : activity.layoutInflater.inflate(R.layout.item_home_dynamic, null);
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		HomeDynamicActivity.DynamicViewHolder holder = activity.new DynamicViewHolder();
		holder.titleView = (TextView) view.findViewById(R.id.tv_title);
		holder.timeView = (TextView) view.findViewById(R.id.tv_time);
		holder.contentView = (TextView) view.findViewById(R.id.tv_content);
		holder.pictureView = (ImageView) view.findViewById(R.id.iv_photo);
		holder.avatarView = (ImageView) view.findViewById(R.id.iv_head);
		holder.authorView = (TextView) view.findViewById(R.id.tv_name);
		holder.countView = (TextView) view.findViewById(R.id.tv_num);
		return holder;
	}

	@Override
	protected void bindView(View view, ViewHolder viewHolder, Dynamic dynamic) {
		// Re-roots the shared AQuery on this row so the id() calls below reach this row's image
		// views.
		activity.query.recycle(view);
		HomeDynamicActivity.DynamicViewHolder holder = (HomeDynamicActivity.DynamicViewHolder) viewHolder;
		// Rows whose list is null or empty are left unbound.
		if (dynamic.getList() == null || dynamic.getList().isEmpty()) {
			return;
		}
		Dynamic.list first = dynamic.getList().get(0);
		holder.titleView.setText(first.getTitle());
		holder.timeView.setText(first.getPubtime());
		holder.contentView.setText(first.getIntro());
		holder.authorView.setText(first.getAuthor());
		holder.countView.setText(first.getCount());
		// The avatar is downsampled to the activity's avatar size and cached in memory and on
		// disk. The default avatar bitmap shows until it loads, and it fades in.
		activity.query.id(holder.avatarView).image(first.getHead(), true, true, activity.avatarSize, R.drawable.ic_launcher,
				activity.defaultAvatar.getBitmap(), AQuery.FADE_IN);
		// A width of 0 loads the picture without downsampling.
		activity.query.id(holder.pictureView).image(first.getPicaddr(), true, true, 0, R.drawable.bg_white);
	}
}
