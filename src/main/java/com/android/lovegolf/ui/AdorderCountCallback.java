/*
 * Callback that reads a count from a successful reply and shows or hides HomeActivity's second
 * unread badge.
 */
package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * 首页角标：朋友和我联系的数量，"0" 时隐藏
 */
class AdorderCountCallback extends AjaxCallback<String> {
	final HomeActivity activity;

	AdorderCountCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		// A null or non-200 reply leaves the badge exactly as it was.
		if (response != null && response.getStatus() == 200) {
			SeenoreAdorderNum num = response.getResult(SeenoreAdorderNum.class);
			// A missing result, a null count or the string "0" hides the badge; "3" shows 3, and
			// "00" would still show because this is a plain string compare.
			if (num != null && num.getCnt() != null && !num.getCnt().equals("0")) {
				activity.unreadBadge2.setText(num.getCnt());
				activity.unreadBadge2.setVisibility(View.VISIBLE);
			} else {
				activity.unreadBadge2.setVisibility(View.GONE);
			}
		}
	}
}
