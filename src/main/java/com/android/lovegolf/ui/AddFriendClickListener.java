/*
 * Click handler on the member details screen that posts an add-friend request to ADD_FRIEND. It
 * sends the shown member's id together with the logged-in user's id, token and phone, and shows
 * the activity's loading dialog while the request runs.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * 加好友：请求发给这位会员，结果由服务器的信息提示
 */
class AddFriendClickListener implements View.OnClickListener {
	final MemberDetailsActivity activity;

	AddFriendClickListener(MemberDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", activity.memberId);
		map.put("mid", LoveGolfApplication.getId());
		map.put("token", LoveGolfApplication.getToken());
		map.put("tel", LoveGolfApplication.getTel());
		activity.query.progress(activity.loadingDialog).ajax(ApiEndpoints.ADD_FRIEND, map,
				String.class, new AjaxCallback<String>() {
					@Override
					public void callback(String url, String object, AjaxStatus status) {
						// A null parse result shows nothing; otherwise the server's reason text is
						// toasted for any status, so refusals reach the user as well as successes.
						CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
						if (response != null) {
							Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
						}
					}
				});
	}
}
