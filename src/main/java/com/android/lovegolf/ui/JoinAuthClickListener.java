/*
 * Sends one review decision for one join request to AGREE_JOIN_TEAM; JoinAuthCallback reloads the
 * list afterwards.
 */
package com.android.lovegolf.ui;

import app.endpoints.ApiEndpoints;
import android.view.View;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.MyTeamJoin;

import java.util.HashMap;
import java.util.Map;

/**
 * 审核入队申请：auth 1 同意，0 拒绝（与 MyTeamJoin.auth 相同）
 */
class JoinAuthClickListener implements View.OnClickListener {
	final MyTeamJoinActivity activity;
	private final MyTeamJoin join;
	/**
	 * Fixed per button: JoinRequestAdapter2 creates one listener with "1" for accept and one with
	 * "0" for refuse.
	 */
	private final String auth;

	JoinAuthClickListener(MyTeamJoinActivity activity, MyTeamJoin join, String auth) {
		this.activity = activity;
		this.join = join;
		this.auth = auth;
	}

	@Override
	public void onClick(View v) {
		Map<String, Object> params = new HashMap<String, Object>();
		// id, mid and tid come from the join request captured when the row was bound; tel and
		// token come from the application.
		params.put("id", join.getId());
		params.put("mid", join.getMid());
		params.put("tid", join.getTid());
		params.put("auth", auth);
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		activity.query.progress(activity.progressDialog).ajax(ApiEndpoints.AGREE_JOIN_TEAM, params,
				String.class, new JoinAuthCallback(activity));
	}
}
