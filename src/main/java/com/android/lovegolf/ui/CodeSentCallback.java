/*
 * Handles the reply to a request for an SMS verification code. On status 200 it starts
 * activity.countDownTimer, hides the phone entry layout, shows the SMS code layout and toasts the
 * reason.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class CodeSentCallback extends AjaxCallback<String> {
	final BendtTelActivity activity;

	CodeSentCallback(BendtTelActivity bendtTelActivity) {
		this.activity = bendtTelActivity;
	}

	@Override
	public void callback(String paramString1, String paramString2,
			AjaxStatus paramAjaxStatus) {
		super.callback(paramString1, paramString2, paramAjaxStatus);
		CallResponse localCallResponse = HttpResponseHelper.parseResponse(
				paramString1, paramString2, paramAjaxStatus);
		// Any other parsed status keeps the phone layout visible and only toasts the reason, and a
		// null response does nothing.
		if ((localCallResponse != null)
				&& (localCallResponse.getStatus() == 200)) {
			activity.countDownTimer.start();
			activity.phoneLayout.setVisibility(View.GONE);
			activity.smsLayout.setVisibility(View.VISIBLE);
			Toast.makeText(activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
		} else if (localCallResponse != null) {
			Toast.makeText(activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
