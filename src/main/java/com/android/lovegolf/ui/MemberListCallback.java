/*
 * Handles the team member list response. A 200 status passes the "content" list to
 * MyTeamMemberActivity.showMembers, which places the captain, vice-captains and members. Any other
 * parsed status shows the server's reason in a toast.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.MyTeamMember;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

/**
 * 球队成员列表返回：队长、副队长和队员交给 showMembers 摆放
 */
class MemberListCallback extends AjaxCallback<String> {
	final MyTeamMemberActivity activity;

	MemberListCallback(MyTeamMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		// AjaxCallback's own callback runs before the response is parsed here.
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		if (response != null && response.getStatus() == 200) {
			// A null list is ignored; an empty list is still passed on, so showMembers has to cope
			// with zero members.
			List<MyTeamMember> members = response.getResultList("content", MyTeamMember.class);
			if (members != null) {
				activity.showMembers(members);
			}
		} else if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
