/*
 * Opens MyTeamDetailsActivity for the tapped team. It passes the team as fastjson JSON under
 * "data", plus a "type" extra taken from belong.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.MyTeam;

class NearTeamItemClickListener implements AdapterView.OnItemClickListener {
    final NearTeamActivity act;

    NearTeamItemClickListener(NearTeamActivity activity) {
        this.act = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MyTeam team = act.teams.get(position);
        Intent it = new Intent(act, MyTeamDetailsActivity.class);
        // belong "1" sends type "1"; every other value, "2" and "3" included, sends type "2".
        if (team.getBelong().equals("1")) {
            it.putExtra("type", "1");
        } else {
            it.putExtra("type", "2");
        }
        it.putExtra("data", JSON.toJSONString(team));
        act.startActivity(it);
    }
}
