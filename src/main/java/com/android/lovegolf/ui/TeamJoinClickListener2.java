package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.MyTeam;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a join request for the team that was captured when its row was bound.
 */
class TeamJoinClickListener2 implements View.OnClickListener {
    final NearTeamAdapter adapter;
    private final MyTeam team;

    TeamJoinClickListener2(NearTeamAdapter apder, MyTeam team) {
        this.adapter = apder;
        this.team = team;
    }

    @Override
    public void onClick(View view) {
        // The team id comes from the captured team. The other three values come from
        // LoveGolfApplication.
        Map params = new HashMap();
        params.put("mid", LoveGolfApplication.h());
        params.put("tid", team.getId());
        params.put("token", LoveGolfApplication.k());
        params.put("tel", LoveGolfApplication.i());
        ((AQuery) adapter.act.query.progress(adapter.act.progressDialog))
                .ajax("https://www.golfapp.example/api/Team/jointeam", params, String.class,
                        new TeamJoinCallback(this));
    }
}
