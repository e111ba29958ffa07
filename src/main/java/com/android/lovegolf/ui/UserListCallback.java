/*
 * Replaces the activity's userGolfs list with the list parsed from a status-200 reply; any other
 * status, or a null parse result, leaves the field as it was and shows nothing.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.UserGolf;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * 聊天用户(球友)列表
 */
class UserListCallback extends AjaxCallback<String> {
	final HomeActivity activity;

	UserListCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		if (response != null && response.getStatus() == 200) {
			activity.userGolfs = response.getResultList(UserGolf.class);
		}
	}
}
