package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Dynamic;

import java.util.List;

/**
 * 首页动态的行：每行显示这一组的第一条动态
 */
class DynamicAdapter extends BaseListAdapter<Dynamic> {
	final HomeDynamicActivity activity;

	DynamicAdapter(HomeDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<Dynamic> getItems() {
		return activity.dynamics;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		return activity.layoutInflater == null ? null : activity.layoutInflater.inflate(R.layout.item_home_dynamic, null);
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		HomeDynamicActivity.DynamicViewHolder holder = activity.new DynamicViewHolder();
		holder.titleView = (TextView) view.findViewById(R.id.tv_title);
		holder.timeView = (TextView) view.findViewById(R.id.tv_time);
		holder.contentView = (TextView) view.findViewById(R.id.tv_content);
		holder.pictureView = (ImageView) view.findViewById(R.id.iv_photo);
		return holder;
	}

	@Override
	protected void bindView(View view, ViewHolder viewHolder, Dynamic dynamic) {
		activity.query.recycle(view);
		HomeDynamicActivity.DynamicViewHolder holder = (HomeDynamicActivity.DynamicViewHolder) viewHolder;
		if (dynamic.getList() == null || dynamic.getList().isEmpty()) {
			return;
		}
		Dynamic.list first = dynamic.getList().get(0);
		holder.titleView.setText(first.getTitle());
		holder.timeView.setText(first.getPubtime());
		holder.contentView.setText(first.getIntro());
		activity.query.id(holder.pictureView).image(first.getPicaddr(), true, true, 0, R.drawable.bg_white);
	}
}
