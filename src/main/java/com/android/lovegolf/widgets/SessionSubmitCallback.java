/*
 * Handles the reply to the session edit request. A status of 200 toasts the server message,
 * broadcasts ACTION_DATA with SessionDialog's intent and dismisses the dialog. Any other parsed
 * reply only toasts, leaving the dialog open for another try.
 */
package com.android.lovegolf.widgets;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class SessionSubmitCallback extends AjaxCallback<String> {
	final SessionDialog dialog;
	private final Intent intent;

	SessionSubmitCallback(SessionDialog topdialog, Intent intent) {
		dialog = topdialog;
		this.intent = intent;
	}

	@Override
	public void callback(String url, String result, AjaxStatus status) {
		super.callback(url, result, status);
		// HttpResponseHelper turns the raw reply and AjaxStatus into a CallResponse, or null.
		CallResponse response = HttpResponseHelper.parseResponse(url, result, status);
		if (response != null && response.getStatus() == 200) {
			Toast.makeText(dialog.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			intent.setAction("com.android.golf.ACTION_DATA");
			dialog.activity.sendBroadcast(intent);
			dialog.dismiss();
		} else if (response != null) {
			Toast.makeText(dialog.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
