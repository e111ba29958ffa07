/*
 * Reply handler for removing a team member: it toasts the server reason for any parsed reply and,
 * on 200, calls the activity's initData to reload the members.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * 移出队员返回：成功后重新加载成员
 */
class DeleteMemberCallback extends AjaxCallback<String> {
	final MyTeamMemberActivity activity;

	DeleteMemberCallback(MyTeamMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			if (response.getStatus() == 200) {
				activity.initData();
			}
		}
	}
}
