/*
 * Handles the pre-card reply. On status 200 it shows the server's message, puts the result under
 * "DATA" in the intent from the click, broadcasts it with action ACTION_DATA and closes the popup.
 * Any other status shows the message and keeps the popup open for another try. A null parse result
 * does nothing.
 */
package com.android.lovegolf.widgets;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class PrecardCallback extends AjaxCallback<String> {
	final PrecardPopupWindow owner;
	private final Intent resultIntent;

	PrecardCallback(PrecardPopupWindow owner,
			Intent resultIntent) {
		this.owner = owner;
		this.resultIntent = resultIntent;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);

		CallResponse callResponse = HttpResponseHelper.parseResponse(url, json,
				status);
		if (callResponse != null && callResponse.getStatus() == 200) {
			Toast.makeText(this.owner.activity, callResponse.getStatusReson(),
					Toast.LENGTH_SHORT).show();
			resultIntent.putExtra("DATA", callResponse.getResult());
			resultIntent.setAction("com.android.golf.ACTION_DATA");
			owner.activity.sendBroadcast(resultIntent);
			owner.dismiss();
		} else if (callResponse != null) {
			Toast.makeText(this.owner.activity, callResponse.getStatusReson(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
