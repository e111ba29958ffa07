/*
 * Binds MyTeamJoinActivity's members as team join rows showing getTeamcard, getSubtime and
 * getTeamhead, each with accept and refuse buttons. Each button gets a JoinAuthClickListener that
 * carries the row's MyTeamJoin and a fixed auth value.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.MyTeamJoin;

import java.util.List;

/**
 * 申请入队列表：头像、名称、报名时间，同意和拒绝两个按钮
 */
class JoinRequestAdapter2 extends BaseListAdapter<MyTeamJoin> {
	final MyTeamJoinActivity activity;

	JoinRequestAdapter2(MyTeamJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<MyTeamJoin> getItems() {
		return activity.members;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		return activity.inflater != null ? activity.inflater.inflate(R.layout.item_myteam_join, null) : null;
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		MyTeamJoinActivity.MyTeamJoinHolder holder = activity.new MyTeamJoinHolder();
		holder.avatarView = (ImageView) view.findViewById(R.id.iv_image);
		holder.nameView = (TextView) view.findViewById(R.id.tv_name);
		// roleView holds the tv_time view and is filled with getSubtime.
		holder.roleView = (TextView) view.findViewById(R.id.tv_time);
		holder.acceptButton = (Button) view.findViewById(R.id.btn_ok);
		holder.refuseButton = (Button) view.findViewById(R.id.btn_cancel);
		return holder;
	}

	@Override
	protected void bindView(View view, ViewHolder viewHolder, MyTeamJoin join) {
		// Re-roots the shared AQuery on this row before any view is addressed.
		activity.query.recycle(view);
		MyTeamJoinActivity.MyTeamJoinHolder holder = (MyTeamJoinActivity.MyTeamJoinHolder) viewHolder;
		holder.nameView.setText(join.getTeamcard());
		holder.roleView.setText(join.getSubtime());
		// Downsampled to the avatar size and cached in memory and on disk, with the default avatar
		// bitmap shown until the image loads.
		activity.query.id(holder.avatarView).image(join.getTeamhead(), true, true, activity.avatarSize,
				R.drawable.ic_qd, activity.defaultAvatar.getBitmap(), -2, 1.0f);
		// Listeners are built again on each bind, so a reused row acts on the join it now shows.
		holder.acceptButton.setOnClickListener(new JoinAuthClickListener(activity, join, "1"));
		holder.refuseButton.setOnClickListener(new JoinAuthClickListener(activity, join, "0"));
	}
}
