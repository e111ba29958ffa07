/*
 * Sends a join request for one team when its button is clicked. It posts the member id, team id,
 * token and phone from the application to JOIN_TEAM with a progress dialog, and TeamJoinCallback
 * handles the reply.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.view.View;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.MyTeam;

import java.util.HashMap;
import java.util.Map;

class TeamJoinClickListener2 implements View.OnClickListener {
    final NearTeamAdapter adapter;
    private final MyTeam team;

    TeamJoinClickListener2(NearTeamAdapter apder, MyTeam team) {
        this.adapter = apder;
        this.team = team;
    }

    @Override
    public void onClick(View view) {
        Map params = new HashMap();
        params.put("mid", LoveGolfApplication.getId());
        params.put("tid", team.getId());
        params.put("token", LoveGolfApplication.getToken());
        params.put("tel", LoveGolfApplication.getTel());
        // The callback gets this listener and reaches the activity through adapter.act to refresh
        // the list.
        adapter.act.query.progress(adapter.act.progressDialog)
                .ajax(ApiEndpoints.JOIN_TEAM, params, String.class,
                        new TeamJoinCallback(this));
    }
}
