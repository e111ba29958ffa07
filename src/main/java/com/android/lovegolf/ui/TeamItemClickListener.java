/*
 * Opens team details for a tapped row. The team at that position is serialized to JSON with
 * fastjson and passed as "data", with type "1", to MyTeamDetailsActivity.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.MyTeam;

class TeamItemClickListener implements AdapterView.OnItemClickListener {

	final MyTeamActivity activity;

	TeamItemClickListener(MyTeamActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long idd) {
		// The click position is used directly as an index into the activity's teams list.
		MyTeam team = (MyTeam) activity.teams.get(position);
			Intent intent = new Intent(activity, MyTeamDetailsActivity.class);
		intent.putExtra("type", "1");
		intent.putExtra("data", JSON.toJSONString(team));
		activity.startActivity(intent);
	}
}
