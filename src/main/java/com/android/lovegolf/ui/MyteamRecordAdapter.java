/*
 * Turns the activity's records into item_myteam_record rows that show a title, the day, a full
 * month-and-day label and a remote picture. Rows are inflated with the activity's inflater, and
 * their views are cached in the activity's inner RecordViewHolder. Images are fetched through the
 * activity's AQuery instance, with defaultAvatar as the preset bitmap.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.MyteamRecord;
import com.androidquery.AQuery;

import java.util.List;

class MyteamRecordAdapter extends BaseListAdapter<MyteamRecord> {
	final RecordActivity activity;

	MyteamRecordAdapter(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<MyteamRecord> getItems() {
		// Returns the activity's live list, so changes made there appear after
		// notifyDataSetChanged.
		return activity.records;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		// Returns null when the activity's inflater is not set.
		return activity.inflater != null ? activity.inflater.inflate(R.layout.item_myteam_record, null) : null;
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		RecordActivity.RecordViewHolder holder = activity.new RecordViewHolder();
		holder.titleView = (TextView) view.findViewById(R.id.tv_contents);
		holder.dayView = (TextView) view.findViewById(R.id.tv_day);
		holder.dateView = (TextView) view.findViewById(R.id.tv_month);
		holder.avatarView = (ImageView) view.findViewById(R.id.iv_photos);
		return holder;
	}

	@Override
	protected void bindView(View convertView, ViewHolder v, final MyteamRecord data) {
		RecordActivity.RecordViewHolder holder = (RecordActivity.RecordViewHolder) v;
		holder.titleView.setText(data.getTitle());
		holder.dayView.setText(data.getDay());
		// dayView shows the bare day, while dateView carries month and day with their localized
		// unit texts.
		holder.dateView.setText(new StringBuilder().append(data.getMonth()).append(activity.getBaseContext().getResources().getString(R.string.golf_month)).append(data.getDay()).append(activity.getBaseContext().getResources().getString(R.string.golf_day)).toString());

		AQuery query = activity.aq.id(holder.avatarView);
		// The two true flags enable AQuery's memory and file caches. ic_launcher is the fallback
		// image when loading fails.
		query.image(data.getPicsite(), true, true, activity.avatarSize, R.drawable.ic_launcher, activity.defaultAvatar.getBitmap(), -2, 1.0F);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
