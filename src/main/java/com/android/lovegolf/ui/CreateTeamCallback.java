/*
 * Handles the create-team reply. On status 200 it broadcasts the EXTRA_DATA action, toasts the
 * status reason and closes the create screen. Any other non-null reply only toasts the reason.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class CreateTeamCallback extends AjaxCallback<String> {

	/**
	 * The listener that sent the request; its activity provides the context, the broadcast and
	 * finish.
	 */
	final CreateTeamClickListener parent;

	CreateTeamCallback(CreateTeamClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void callback(String url, String html, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url, html, status);
		if (response != null && response.getStatus() == 200) {
			Intent intent = new Intent();
			// 以意图为动作区分广播
			intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
			// Sent before finish, while the activity is still running.
			parent.activity.sendBroadcast(intent);
			Toast.makeText(parent.activity, response.getStatusReson(),
					Toast.LENGTH_SHORT).show();
			
			parent.activity.finish();
		} else if (response != null){//解析异常返回msg
			Toast.makeText(parent.activity, response.getStatusReson(),
		    		Toast.LENGTH_SHORT).show();
		}
	}
}
