/*
 * Opens the team page when clicked, passing the team as a JSON string under "data" and a "type"
 * extra.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.MyTeam;

/**
 * 点球队队徽进球队主页，和附近球队列表一样传 type 与 data
 */
class TeamDetailsClickListener implements View.OnClickListener {
	final MemberDetailsActivity activity;
	private final MyTeam team;

	TeamDetailsClickListener(MemberDetailsActivity activity, MyTeam team) {
		this.activity = activity;
		this.team = team;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MyTeamDetailsActivity.class);
		// "type" is "1" only when belong is exactly "1"; any other value, including null, gives
		// "2".
		intent.putExtra("type", "1".equals(team.getBelong()) ? "1" : "2");
		intent.putExtra("data", JSON.toJSONString(team));
		activity.startActivity(intent);
	}
}
