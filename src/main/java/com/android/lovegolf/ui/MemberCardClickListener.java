/*
 * Opens MemberDetailsActivity for the stored member, using member.getMid() as the "id" extra; the
 * id is read when the click happens, not when the listener is built.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

import com.android.lovegolf.model.MyTeamMember;

/**
 * 点队长头像：打开他的个人详情
 */
class MemberCardClickListener implements View.OnClickListener {
	final MyTeamMemberActivity activity;
	private final MyTeamMember member;

	MemberCardClickListener(MyTeamMemberActivity activity, MyTeamMember member) {
		this.activity = activity;
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MemberDetailsActivity.class);
		intent.putExtra("id", member.getMid());
		activity.startActivity(intent);
	}
}
