/*
 * Receives club information for ClubInformationActivity; on status 200 it stores the parsed
 * ClubInformation in activity.info, otherwise it shows the server message.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ClubInformation;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubInformationCallback extends AjaxCallback<String> {

	final ClubInformationActivity activity;

	ClubInformationCallback(ClubInformationActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, String object, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		if(response != null && response.getStatus() == 200){
			// Only the field is set; nothing in this callback redraws the screen from it.
			activity.info = response.getResult(ClubInformation.class);
		}else if(response != null){
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
