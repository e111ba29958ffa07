/*
 * Binds MemberJoinActivity's joinList as friend-request rows and wires each row's two buttons to
 * the activity's agreeJoin and ignoreJoin. It uses the activity's inflater, shared AQuery, avatar
 * size and default avatar.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Aflist;

import java.util.List;

/**
 * 加好友请求的行：头像、昵称、时间，同意和忽略
 */
class JoinRequestAdapter extends BaseListAdapter<Aflist> {
	final MemberJoinActivity activity;

	JoinRequestAdapter(MemberJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<Aflist> getItems() {
		return activity.joinList;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		// Yields null while the activity has no inflater.
		return activity.inflater == null ? null : activity.inflater.inflate(R.layout.item_member_join, null);
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		MemberJoinActivity.JoinViewHolder holder = activity.new JoinViewHolder();
		holder.avatarView = (ImageView) view.findViewById(R.id.iv_image);
		holder.nameView = (TextView) view.findViewById(R.id.tv_name);
		holder.timeView = (TextView) view.findViewById(R.id.tv_time);
		holder.agreeButton = (Button) view.findViewById(R.id.btn_agree);
		holder.ignoreButton = (Button) view.findViewById(R.id.btn_ignore);
		return holder;
	}

	@Override
	protected void bindView(View view, ViewHolder viewHolder, final Aflist request) {
		// Re-roots the shared AQuery on this row so id() reaches its avatar.
		activity.query.recycle(view);
		MemberJoinActivity.JoinViewHolder holder = (MemberJoinActivity.JoinViewHolder) viewHolder;
		holder.nameView.setText(request.getName());
		holder.timeView.setText(request.getAddtime());
		// Downsampled to the avatar size and cached in memory and on disk, with the default avatar
		// bitmap shown until the image loads.
		activity.query.id(holder.avatarView).image(request.getHead(), true, true,
				activity.avatarSize, R.drawable.ic_qy, activity.defaultAvatar.getBitmap(), -2, 1.0f);
		// New listeners are set on every bind, so the buttons of a reused row act on the request
		// now shown, not the one bound before.
		holder.agreeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Agreeing sends both the request id and its mid; ignoring sends only the id.
				activity.agreeJoin(request.getId(), request.getMid());
			}
		});
		holder.ignoreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.ignoreJoin(request.getId());
			}
		});
	}
}
