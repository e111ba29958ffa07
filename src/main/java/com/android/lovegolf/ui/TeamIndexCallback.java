/*
 * Reads the team-page reply and stores the parsed team details on the activity. It then has the
 * activity show the logo, name, city and role. A parsed reply whose status is not 200 shows the
 * server's status reason as a toast instead.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.MyTeamDetails;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * 球队主页返回：记下球队信息，按我的角色显示各入口
 */
class TeamIndexCallback extends AjaxCallback<String> {
	final MyTeamDetailsActivity activity;

	TeamIndexCallback(MyTeamDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		if (response != null && response.getStatus() == 200) {
			MyTeamDetails details = response.getResult(MyTeamDetails.class);
			// A 200 reply with no parsable details keeps the activity's previous details and shows
			// nothing; a null parse result also shows no toast.
			if (details != null) {
				activity.details = details;
				activity.showTeam(details.getLogo(), details.getName(), details.getCity(), details.getRole());
			}
		} else if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
