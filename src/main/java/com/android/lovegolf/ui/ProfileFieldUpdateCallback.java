/*
 * Handles the reply to a profile field update. On status 200 it broadcasts ACTION_DATA carrying
 * the field key as "data" and its value as "data1", then shows the reason and finishes.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ProfileFieldUpdateCallback extends AjaxCallback<String> {
	final ChangeInforationActivity activity;

	ProfileFieldUpdateCallback(ChangeInforationActivity changeInforationActivity) {
		this.activity = changeInforationActivity;
	}

	@Override
	public void callback(String paramString1, String paramString2,
			AjaxStatus paramAjaxStatus) {
		CallResponse localCallResponse = HttpResponseHelper.parseResponse(
				paramString1, paramString2, paramAjaxStatus);
		// A null response shows nothing, and any other status toasts the reason and keeps the
		// screen open.
		if ((localCallResponse != null)
				&& (localCallResponse.getStatus() == 200)) {
			Intent intent2 = new Intent();
			// For the sex key the value is re-read from editText first, so the broadcast carries
			// the text shown there; other keys send activity.value as it stands.
			if((activity.key).equals("sex"))
				activity.value = activity.editText.getText().toString();
			intent2.putExtra("data", activity.key);
			intent2.putExtra("data1", activity.value);
			intent2.setAction("com.android.lovegolf.action.ACTION_DATA");
			activity.sendBroadcast(intent2);
			Toast.makeText(activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
			activity.finish();
		} else if (localCallResponse != null) {
			Toast.makeText(activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
