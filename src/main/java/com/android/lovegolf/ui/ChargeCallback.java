/*
 * Handles the reply to a charge request from CoachChargeActivity. The server's reason text is
 * toasted on any parsed reply, and only status 200 also closes the activity. A null parsed
 * response does nothing at all.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ChargeCallback extends AjaxCallback<String> {
	final CoachChargeActivity activity;

	ChargeCallback(CoachChargeActivity activity) {
         this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		final CallResponse response = HttpResponseHelper.parseResponse(url, object,
				status);

		if (response != null && response.getStatus() == 200) {
			Toast.makeText(activity, response.getStatusReson(),
					Toast.LENGTH_SHORT).show();
			activity.finish();
		} else if (response != null) {
			Toast.makeText(activity, response.getStatusReson(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
