/*
 * Handles the sign-up reply for HomeEventDetailsActivity, and every parsed reply shows its reason.
 * On status 200 the event's flag is set to "1", which showSignedUp reads to disable the button,
 * and ACTION_EXTRA_DATA is broadcast. A null parse result changes nothing.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * 赛事报名返回：成功后标为已报名并通知赛事列表刷新
 */
class JoinCompetitionCallback extends AjaxCallback<String> {
	final HomeEventDetailsActivity activity;

	JoinCompetitionCallback(HomeEventDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			if (response.getStatus() == 200) {
				activity.event.setIs("1");
				activity.showSignedUp();
				activity.sendBroadcast(new Intent(BaseActivity.ACTION_EXTRA_DATA));
			}
		}
	}
}
