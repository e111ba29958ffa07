/*
 * Handles the version check started by MainActivity. The result JSON's "version" is compared with
 * the installed versionCode, and a higher server version starts AppUpdater with the "content" text
 * and the APK address. A non-200 status or an empty result does nothing.
 */
package com.android.lovegolf.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.endpoints.ApiEndpoints;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.android.lovegolf.widgets.AppUpdater;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * 检查新版本：服务器上的版本号（version）大于本机时提示下载（content 为提示语）
 */
class NewAppCallback extends AjaxCallback<String> {
	final MainActivity activity;

	NewAppCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		if (response != null && response.getStatus() == 200 && response.getResult() != null) {
			JSONObject app = JSON.parseObject(response.getResult());
			// getIntValue returns 0 when "version" is missing, so no prompt appears. Example:
			// server 12 against local 11 prompts, while 11 against 11 does not.
			if (app.getIntValue("version") > activity.getVersionCode()) {
				new AppUpdater(activity, app.getString("content"), ApiEndpoints.APK_URL).checkUpdate();
			}
		}
	}
}
