/*
 * Opens MemberDetailsActivity with the stored member id string as the "id" extra, the same extra
 * the member-object listeners send.
 */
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
		Intent intent = new Intent(activity, MemberDetailsActivity.class);
		intent.putExtra("id", mid);
		activity.startActivity(intent);
	}
}
