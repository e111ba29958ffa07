/*
 * Long-press handler that passes its stored id to MyTeamMemberActivity.showDeleteConfirm;
 * returning true consumes the press.
 */
package com.android.lovegolf.ui;

import android.view.View;

/**
 * 长按队员头像：确认后把他移出球队
 */
class MemberIdLongClickListener implements View.OnLongClickListener {
	final MyTeamMemberActivity activity;
	private final String id;

	MemberIdLongClickListener(MyTeamMemberActivity activity, String id) {
		this.activity = activity;
		this.id = id;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.showDeleteConfirm(id);
		return true;
	}
}
