/*
 * Every parsed reply, success or not, shows its reason as a toast. Only status 200 calls initData,
 * so the request list is fetched again. A null parse result is ignored without a message.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * 同意加好友：提示服务器的信息，成功后重新加载请求列表
 */
class JoinActionCallback extends AjaxCallback<String> {
	final MemberJoinActivity activity;

	JoinActionCallback(MemberJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			if (response.getStatus() == 200) {
				activity.initData();
			}
		}
	}
}
