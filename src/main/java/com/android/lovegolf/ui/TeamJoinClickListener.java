/*
 * Handles the join button. It opens MyTeamDetailsActivity with type "1" and the team as JSON under
 * "data", the same extras a row click sends.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.MyTeam;

class TeamJoinClickListener implements View.OnClickListener {

	final MyTeamAdapter adapter;
	/**
	 * The team held when the row was bound, not looked up again at click time.
	 */
	private final MyTeam team;

	TeamJoinClickListener(MyTeamAdapter adapter, MyTeam team) {
		this.adapter = adapter;
		this.team = team;		
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, MyTeamDetailsActivity.class);
		intent.putExtra("type", "1");
		intent.putExtra("data", JSON.toJSONString(team));
		adapter.activity.startActivity(intent);
	}

}
