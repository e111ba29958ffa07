/*
 * Handles the reply to accepting or refusing a team join request, and every parsed reply shows its
 * reason. On status 200, pageIndex is reset to 1 before initData, so the reload replaces the list
 * instead of appending to it, because JoinListCallback2 clears on page 1.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * 审核返回：成功后从第一页重新加载申请
 */
class JoinAuthCallback extends AjaxCallback<String> {
	final MyTeamJoinActivity activity;

	JoinAuthCallback(MyTeamJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			if (response.getStatus() == 200) {
				activity.pageIndex = 1;
				activity.initData();
			}
		}
	}
}
