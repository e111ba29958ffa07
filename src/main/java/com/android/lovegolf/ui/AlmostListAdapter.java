/*
 * Adapts the activity's almostLists into item_almost_list rows. Each row shows a name, a rank, a
 * label made from the almost_cd text plus the bests value, and a remote photo loaded through the
 * activity's shared AQuery. The adapter holds no data of its own. It reads the list, inflater,
 * image settings and query object from the activity, and writes the last bound rank and bests back
 * to it.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.AlmostList;
import com.androidquery.AQuery;

import java.util.List;

class AlmostListAdapter extends BaseListAdapter<AlmostList> {
	final AlmostListActivity activity;

	AlmostListAdapter(AlmostListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<AlmostList> getItems() {
		return activity.almostLists;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		// Inflates with no parent view, and returns null while the activity has no inflater.
		return activity.inflater != null ? activity.inflater.inflate(R.layout.item_almost_list, null) : null;
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		AlmostListActivity.AlmostListViewHolder holder = activity.new AlmostListViewHolder();
		holder.timeView = (TextView) view.findViewById(R.id.tv_cd);
		holder.titleView = (TextView) view.findViewById(R.id.tv_name);
		holder.nameView = (TextView) view.findViewById(R.id.tv_rank);
		holder.photoView = (ImageView) view.findViewById(R.id.iv_image);
		holder.actionButton = (Button) view.findViewById(R.id.btn_details);
		return holder;
	}

	@Override
	protected void bindView(View convertView, ViewHolder v, final AlmostList data) {
		// Points the shared AQuery at this row before it targets the photo view.
		activity.query.recycle(convertView);
		AlmostListActivity.AlmostListViewHolder holder = (AlmostListActivity.AlmostListViewHolder) v;
		holder.titleView.setText(data.getName());
		holder.nameView.setText(data.getRank());
		holder.timeView.setText(new StringBuilder().append(activity.getBaseContext().getResources().getString(R.string.almost_cd)).append(data.getBests()).toString());

		AQuery query = activity.query.id(holder.photoView);
		query.image(data.getHead(), true, true, activity.avatarSize, R.drawable.ic_cdpm, activity.placeholderDrawable.getBitmap(), -2, 1.0F);
		// Every bind overwrites these two values, so they hold whichever row was bound most
		// recently, not the row the user tapped.
		activity.rankValue = data.getRank();
		activity.lastBastsValue = data.getBests();
		holder.actionButton.setOnClickListener(new AlmostListItemClickListener(this, data));
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
