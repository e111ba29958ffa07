/*
 * Reports the result of a club information update by showing the server message as a toast.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubInformationUpdateCallback extends AjaxCallback<String> {

	final ClubInformationActivity activity;

	ClubInformationUpdateCallback(ClubInformationActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, String object, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		// Both branches show the same toast; the test only separates a parsed reply from a null
		// one, which shows nothing.
		if(response != null && response.getStatus() == 200){
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}else if(response != null){
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
