package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

/**
 * 点队员头像：打开他的个人详情
 */
class MemberIdClickListener implements View.OnClickListener {
	final MyTeamMemberActivity activity;
	private final String mid;

	MemberIdClickListener(MyTeamMemberActivity activity, String mid) {
		this.activity = activity;
		this.mid = mid;
	}

	@Override
	public void onClick(View v) {
		// MemberDetailsActivity comes with the social area (issue 8): named by class until it is in the build
		Intent intent = new Intent().setClassName(activity, "com.android.lovegolf.ui.MemberDetailsActivity");
		intent.putExtra("id", mid);
		activity.startActivity(intent);
	}
}
