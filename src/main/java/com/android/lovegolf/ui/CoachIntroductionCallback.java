/*
 * Fills the coach introduction screen from a server reply. The callback is given the owning
 * activity, parses the raw string reply through HttpResponseHelper, and on status 200 copies six
 * text fields of the parsed CoachIntroduction into the activity's edit fields. It then highlights
 * one of three level tabs by comparing the reply's level with three string resources, and resets
 * the other two tabs to the default background. On any other status it only shows the reply's
 * status text as a short toast; a null parse result shows nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.R;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.CoachIntroduction;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class CoachIntroductionCallback extends AjaxCallback<String>{

	/**
	 * The activity whose views this callback writes into; it is set at construction, so one
	 * callback instance serves one screen.
	 */
	final CoachIntroductionActivity coachActivity;
	
	CoachIntroductionCallback(CoachIntroductionActivity paramCoachIntroductionActivity)
	{
		this.coachActivity = paramCoachIntroductionActivity;
	}
	
	 public void callback(String url, String object, AjaxStatus status) {
         // Lets the AQuery base class finish its own handling before the reply is read here.
         super.callback(url, object, status);
         CallResponse callResponse = HttpResponseHelper.parseResponse(url, object, status);
         // A null parse result is dropped silently, while a non-200 reply reports its reason text
         // to the user.
         if (callResponse == null || callResponse.getStatus() != 200) {
           if (callResponse != null) {
             Toast.makeText(coachActivity, callResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
           }
           return;
         }
         CoachIntroduction coachIntroduction = (CoachIntroduction)callResponse.getResult(CoachIntroduction.class);
         if (coachIntroduction != null) {
           coachActivity.etCollage.setText(coachIntroduction.getCollage());
           coachActivity.etSeniority.setText(coachIntroduction.getSeniority());
           coachActivity.etBests.setText(coachIntroduction.getBests());
           coachActivity.etSpecialty.setText(coachIntroduction.getSpecialty());
           coachActivity.etPercourt.setText(coachIntroduction.getPercourt());
           coachActivity.etPhone.setText(coachIntroduction.getPhone());
         }
         // With no result, or with an empty-string level, there is nothing to highlight, so the
         // tab backgrounds stay as they were.
         if (coachIntroduction == null || "".equals(coachIntroduction.getLevel())) {
           return;
         }
         // The comparisons run in a fixed order and each match returns, so at most one tab is set
         // to pressed. A level that matches none of the three resources leaves all tabs untouched.
         if (coachIntroduction.getLevel().equals(coachActivity.getBaseContext().getResources().getString(R.string.coach_wj))) {
           coachActivity.tabWj.setBackgroundResource(R.drawable.ic_coach_select_pressed);
           coachActivity.tabZy.setBackgroundResource(R.drawable.ic_coach_select_default);
           coachActivity.tabYy.setBackgroundResource(R.drawable.ic_coach_select_default);
           return;
         }
         if (coachIntroduction.getLevel().equals(coachActivity.getBaseContext().getResources().getString(R.string.coach_yy))) {
           coachActivity.tabYy.setBackgroundResource(R.drawable.ic_coach_select_pressed);
           coachActivity.tabZy.setBackgroundResource(R.drawable.ic_coach_select_default);
           coachActivity.tabWj.setBackgroundResource(R.drawable.ic_coach_select_default);
           return;
         }
         if (coachIntroduction.getLevel().equals(coachActivity.getBaseContext().getResources().getString(R.string.coach_zy))) {
           coachActivity.tabZy.setBackgroundResource(R.drawable.ic_coach_select_pressed);
           coachActivity.tabYy.setBackgroundResource(R.drawable.ic_coach_select_default);
           coachActivity.tabWj.setBackgroundResource(R.drawable.ic_coach_select_default);
         }
     }
}
