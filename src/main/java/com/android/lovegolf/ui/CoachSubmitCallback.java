/*
 * Handles the reply to submitting the coach introduction. Any parsed reply has its status text
 * shown as a toast, and only a status-200 reply also closes the activity; a null parse result does
 * nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class CoachSubmitCallback extends AjaxCallback<String>{

	final CoachIntroductionActivity coachActivity;
	
	CoachSubmitCallback(CoachIntroductionActivity paramCoachIntroductionActivity)
	{
		this.coachActivity = paramCoachIntroductionActivity;
	}
	
	 public void callback(String url, String object, AjaxStatus status) {
         super.callback(url, object, status);
         CallResponse callResponse = HttpResponseHelper.parseResponse(url, object, status);
         if (callResponse == null || callResponse.getStatus() != 200) {
           if (callResponse != null) {
             Toast.makeText(coachActivity, callResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
           }
           return;
         }
         // On success the server's reason text serves as the confirmation message, and it is shown
         // before finish() closes the screen.
         Toast.makeText(coachActivity, callResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
         coachActivity.finish();
     }
}
