/*
 * Callback that puts three counts from a successful reply into HomeActivity's numView, pyTextView
 * and pyqTextView.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ClubIndex;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * 首页人数：附近球友、朋友、球场会员
 */
class ClubIndexCallback extends AjaxCallback<String> {
	final HomeActivity activity;

	ClubIndexCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		if (response != null && response.getStatus() == 200) {
			// nearnum, friendnum and memnum go to the three views in that order; a 200 reply with
			// no result leaves them unchanged.
			ClubIndex index = response.getResult(ClubIndex.class);
			if (index != null) {
				activity.numView.setText(index.getNearnum());
				activity.pyTextView.setText(index.getFriendnum());
				activity.pyqTextView.setText(index.getMemnum());
			}
		} else if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
