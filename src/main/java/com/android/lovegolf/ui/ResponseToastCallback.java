/*
 * After the photo upload returns, parses the response with HttpResponseHelper and toasts its
 * status text, whether the call succeeded or failed.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * 上传照片的结果：成功失败都提示服务器的说明
 */
class ResponseToastCallback extends AjaxCallback<String> {
	final HomeActivity activity;

	ResponseToastCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		// A null parse result shows nothing.
		if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
