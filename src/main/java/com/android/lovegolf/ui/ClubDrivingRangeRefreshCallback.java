/*
 * Handles the server reply to a refresh on ClubDrivingRangeActivity. It parses the reply with
 * HttpResponseHelper and, on status 200, shows the server message, empties the site and court
 * lists and asks the activity to reload them.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubDrivingRangeRefreshCallback extends AjaxCallback<String> {

	final ClubDrivingRangeActivity activity;

	ClubDrivingRangeRefreshCallback(ClubDrivingRangeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, String object, AjaxStatus status) {
		super.callback(url, object, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		// A null parse result shows nothing; any status other than 200 only shows its message.
		if(response != null && response.getStatus() == 200){
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			// loadCourts runs only when siteList exists, but loadSessions below runs on every
			// success.
			if(activity.siteList != null){
				activity.siteList.clear();
				activity.siteAdapter.notifyDataSetChanged();
				activity.loadCourts();
			}
			if(activity.courtList != null){
				activity.courtList.clear();
				activity.courtAdapter.notifyDataSetChanged();
			}
			activity.loadSessions();
		}else if(response != null){
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
