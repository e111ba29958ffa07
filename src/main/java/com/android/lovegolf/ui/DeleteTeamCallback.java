/*
 * Reply handler for dissolving a team: any parsed reply is toasted, and a 200 reply sends
 * ACTION_EXTRA_DATA and finishes the team details screen.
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
 * 解散球队返回：成功后通知列表刷新并关闭主页
 */
class DeleteTeamCallback extends AjaxCallback<String> {
	final MyTeamDetailsActivity activity;

	DeleteTeamCallback(MyTeamDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			if (response.getStatus() == 200) {
				// The broadcast goes out before finish, so registered screens receive it even as
				// this one closes; a non-200 reply keeps the screen open.
				activity.sendBroadcast(new Intent(BaseActivity.ACTION_EXTRA_DATA));
				activity.finish();
			}
		}
	}
}
