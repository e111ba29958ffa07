/*
 * Handles the club logo upload reply. On status 200 it reads the new logo URL from a ClubRes
 * result, stores it in activity.urls and broadcasts it as the "data" extra of EXTRA_DATA, then
 * toasts the reason and finishes.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ClubRes;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubLogoCallback extends AjaxCallback<String> {
	final ClipPictureActivity activity;

	ClubLogoCallback(ClipPictureActivity paramClipPictureActivity) {
		this.activity = paramClipPictureActivity;
	}

	@Override
	public void callback(String paramString1, String paramString2,
			AjaxStatus paramAjaxStatus) {
		CallResponse localCallResponse = HttpResponseHelper.parseResponse(
				paramString1, paramString2, paramAjaxStatus);
		// A non-200 status only toasts the reason, and a null response does nothing.
		if ((localCallResponse != null)
				&& (localCallResponse.getStatus() == 200)) {
			ClubRes clubRes = localCallResponse
					.getResult(ClubRes.class);
			// With a null ClubRes no broadcast is sent, but the toast and finish below still run.
			if (clubRes != null) {
				activity.urls = clubRes.getLogo();
				Intent localIntent = new Intent();
				localIntent.setAction("com.android.lovegolf.action.EXTRA_DATA");
				localIntent.putExtra("data", activity.urls);
				activity.sendBroadcast(localIntent);
			}
			Toast.makeText(activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
			activity.finish();
		} else if (localCallResponse != null) {
			Toast.makeText(activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
