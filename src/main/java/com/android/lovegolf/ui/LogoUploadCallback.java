/*
 * Handles the logo upload reply. On status 200 the returned logo value goes into extraData, which
 * the create-team submit requires. Every non-null reply toasts its status reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ClubRes;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class LogoUploadCallback extends AjaxCallback<String> {
	final MyTeamCreateActivity activity;

	LogoUploadCallback(MyTeamCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String html, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url, html, status);
		if (response != null && response.getStatus() == 200) {
			ClubRes r = response.getResult(ClubRes.class);
			// A 200 reply with no ClubRes body leaves extraData as it was, so the form's logo
			// check can still fail.
			if (r != null) {
				activity.extraData = r.getLogo();
			}
			Toast.makeText(activity, response.getStatusReson(),
					Toast.LENGTH_SHORT).show();
		} else if (response != null){//解析异常返回msg
			Toast.makeText(activity, response.getStatusReson(),
		    		Toast.LENGTH_SHORT).show();
		}
	}
}
