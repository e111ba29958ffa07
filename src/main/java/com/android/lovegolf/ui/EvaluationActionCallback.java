/*
 * Handles a reply for ClubEvaluationActivity. Status 200 reloads the evaluations with initData and
 * shows the server message; other statuses only show the message, and a null parsed reply shows
 * nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class EvaluationActionCallback extends AjaxCallback<String> {

	final ClubEvaluationActivity activity;

	EvaluationActionCallback(ClubEvaluationActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, String object, AjaxStatus status) {
		super.callback(url, object, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		if(response != null && response.getStatus() == 200){
			// initData is called before the toast, so the reload starts first.
			activity.initData();
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}else if(response != null){
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
