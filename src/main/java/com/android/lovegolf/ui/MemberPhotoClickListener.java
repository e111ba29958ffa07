package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

import com.android.lovegolf.model.MyTeamMember;

/**
 * 点副队长头像：打开他的个人详情
 */
class MemberPhotoClickListener implements View.OnClickListener {
	final MyTeamMemberActivity activity;
	private final MyTeamMember member;

	MemberPhotoClickListener(MyTeamMemberActivity activity, MyTeamMember member) {
		this.activity = activity;
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		// MemberDetailsActivity comes with the social area (issue 8): named by class until it is in the build
		Intent intent = new Intent().setClassName(activity, "com.android.lovegolf.ui.MemberDetailsActivity");
		intent.putExtra("id", member.getMid());
		activity.startActivity(intent);
	}
}
