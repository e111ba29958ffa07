/*
 * Handles the reply to an evaluation submit. On status 200 it broadcasts the EXTRA_DATA action
 * with no extras, closes the popup and shows the server's message. Any other reply, or a null
 * parse result, leaves the popup open and this class shows nothing.
 */
package com.android.lovegolf.widgets;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class EvaluationCallback extends AjaxCallback<String> {
	final EvaluationPopup owner;

	EvaluationCallback(EvaluationPopup owner) {
		this.owner = owner;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);

		CallResponse callResponse = HttpResponseHelper.parseResponse(url, json,
				status);
		if (callResponse != null && callResponse.getStatus() == 200) {
			Intent intent = new Intent();
			intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
			this.owner.activity.sendBroadcast(intent);
			this.owner.dismiss();
			Toast.makeText(this.owner.activity, callResponse.getStatusReson(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
