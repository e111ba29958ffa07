/*
 * Handles an upload reply that carries no result payload. On status 200 it shows the server's
 * reason and finishes the clip screen; other parsed statuses show the reason and keep the screen
 * open.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class SimpleResultCallback extends AjaxCallback<String> {
	final ClipPictureActivity activity;

	SimpleResultCallback(ClipPictureActivity clipPictureActivity) {
		this.activity = clipPictureActivity;
	}

	@Override
	public void callback(String paramString1, String paramString2,
			AjaxStatus paramAjaxStatus) {
		CallResponse localCallResponse = HttpResponseHelper.parseResponse(
				paramString1, paramString2, paramAjaxStatus);
		// A null response shows nothing and leaves the screen open.
		if ((localCallResponse != null)
				&& (localCallResponse.getStatus() == 200)) {
			Toast.makeText(activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
			activity.finish();
		} else if (localCallResponse != null) {
			Toast.makeText(activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
