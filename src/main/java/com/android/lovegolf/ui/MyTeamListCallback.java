/*
 * Handles one page of the team list. Page 1 clears teams, the parsed page is appended, pageInfo is
 * stored and the adapter is notified. The create button is shown when the list ends up empty or
 * the request fails, and non-null failures also toast.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.MyTeam;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class MyTeamListCallback extends AjaxCallback<String> {
	final MyTeamActivity activity;

	MyTeamListCallback(MyTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String html, AjaxStatus status) {
		super.callback(url, html, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, html, status);
		if (response != null && response.getStatus() == 200) {
			if (activity.page == 1) {
				activity.teams.clear();
			}
			activity.pageInfo = response.getPagingInfo();
			List<MyTeam> myTeamSubList = response.getResultList("content",
					MyTeam.class);
			if (myTeamSubList != null) {
				activity.teams.addAll(myTeamSubList);
				// An empty list after appending, such as page 1 with zero teams, reveals the
				// create button. This code does not hide it when teams exist.
				if (activity.teams.size() == 0) {
					activity.createButton.setVisibility(View.VISIBLE);
				}
				activity.adapter.notifyDataSetChanged();
			}

		} else {
			// A failure shows the create button whatever the page number, and the page counter
			// stays unchanged.
			activity.createButton.setVisibility(View.VISIBLE);
			if (response != null) {
				Toast.makeText(activity, response.getStatusReson(),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
