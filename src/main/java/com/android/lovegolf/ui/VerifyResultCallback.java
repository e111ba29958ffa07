/*
 * Handles the membership-card verification reply: every parsed response shows its status reason as
 * a toast, and only status 200 also closes the page.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * 会员卡验证的结果：提示服务器的信息，通过后关闭页面
 */
class VerifyResultCallback extends AjaxCallback<String> {
	final MemberYzActivity activity;

	VerifyResultCallback(MemberYzActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		// A null parse result gives no toast and keeps the page open.
		if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			if (response.getStatus() == 200) {
				activity.finish();
			}
		}
	}
}
