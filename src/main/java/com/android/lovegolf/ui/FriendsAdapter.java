/*
 * Shows HomeFriendsActivity's friendsList as rows of avatar and name, loading each avatar through
 * the activity's shared AQuery.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Friends;

import java.util.List;

/**
 * 好友列表的行：头像和昵称
 */
class FriendsAdapter extends BaseListAdapter<Friends> {
	final HomeFriendsActivity activity;

	FriendsAdapter(HomeFriendsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Holds the two views looked up once per inflated row.
	 */
	static class FriendHolder extends BaseListAdapter.ViewHolder {
		ImageView avatarView;
		TextView nameView;
	}

	@Override
	protected List<Friends> getItems() {
		// This is the activity's live list, not a copy.
		return activity.friendsList;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		return activity.getLayoutInflater().inflate(R.layout.item_friend, null);
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		FriendHolder holder = new FriendHolder();
		holder.avatarView = (ImageView) view.findViewById(R.id.iv_image);
		holder.nameView = (TextView) view.findViewById(R.id.tv_name);
		return holder;
	}

	@Override
	protected void bindView(View view, ViewHolder viewHolder, Friends friend) {
		FriendHolder holder = (FriendHolder) viewHolder;
		holder.nameView.setText(friend.getName());
		// Re-roots the shared AQuery on this row before its avatar view is addressed.
		activity.query.recycle(view);
		// Cached in memory and on disk with no downsampling. The drawable is shown if the image
		// fails to load.
		activity.query.id(holder.avatarView).image(friend.getHead(), true, true, 0, R.drawable.ic_qy);
	}
}
