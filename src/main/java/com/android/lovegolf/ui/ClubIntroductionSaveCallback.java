/*
 * Handles the reply to saving a club introduction. Status 200 shows the server message and
 * finishes ClubIntroductionActivity; other statuses show the message and keep the screen open.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubIntroductionSaveCallback extends AjaxCallback<String> {

	final ClubIntroductionActivity activity;

	ClubIntroductionSaveCallback(ClubIntroductionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, String object, AjaxStatus status) {
		super.callback(url, object, status);
		CallResponse callResponse = HttpResponseHelper.parseResponse(url, object, status);
		// A null parsed reply neither shows a message nor closes the screen.
		if(callResponse != null && callResponse.getStatus() == 200){
			Toast.makeText(activity, callResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
			activity.finish();
		}else if(callResponse != null){
			Toast.makeText(activity, callResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
