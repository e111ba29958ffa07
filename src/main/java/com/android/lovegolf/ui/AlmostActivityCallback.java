/*
 * Callback on AlmostActivity that toasts the server's reason for any parsed reply and reloads the
 * list on status 200.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * 删除差点记录的结果：提示服务器的信息，成功后从第一页重新加载
 */
class AlmostActivityCallback extends AjaxCallback<String> {
	final AlmostActivity activity;

	AlmostActivityCallback(AlmostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			if (response.getStatus() == 200) {
				// Resetting page to 1 before initData makes the reload fetch the first page, not
				// the page last scrolled to.
				activity.page = 1;
				activity.initData();
			}
		}
	}
}
