/*
 * Positive-button handler for the remove-member dialog: it closes the dialog, then posts the
 * member id with the user's phone and token to DELETE_TEAM_MEMBER under the activity's progress
 * dialog, and DeleteMemberCallback handles the reply.
 */
package com.android.lovegolf.ui;

import app.endpoints.ApiEndpoints;
import android.content.DialogInterface;

import com.android.lovegolf.base.LoveGolfApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认移出队员
 */
class DeleteMemberClickListener implements DialogInterface.OnClickListener {
	final MyTeamMemberActivity activity;
	/**
	 * Id of the member to remove, fixed when the listener is created.
	 */
	private final String id;

	DeleteMemberClickListener(MyTeamMemberActivity activity, String id) {
		this.activity = activity;
		this.id = id;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		activity.query.progress(activity.progressDialog).ajax(ApiEndpoints.DELETE_TEAM_MEMBER, params,
				String.class, new DeleteMemberCallback(activity));
	}
}
