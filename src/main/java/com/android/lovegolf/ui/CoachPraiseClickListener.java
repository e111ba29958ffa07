package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.view.View;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Coach;

import java.util.HashMap;
import java.util.Map;

class CoachPraiseClickListener implements View.OnClickListener {
    final CoachListAdapter adapter;
    private final Coach coach;

    CoachPraiseClickListener(CoachListAdapter adapter, Coach coach) {
        this.adapter = adapter;
        this.coach = coach;
    }

    /**
     * Posts a like for this coach while showing the activity's progress dialog. mid carries the
     * gid and cid the coach id. PraiseCallback reloads the list on success.
     */
    @Override
    public void onClick(View v) {
        final Map<String, Object> params = new HashMap<>();
        params.put("mid", LoveGolfApplication.getGid());
        params.put("cid", coach.getId());
        params.put("tel", LoveGolfApplication.getTel());
        params.put("token", LoveGolfApplication.getToken());

        adapter.activity.aQuery.progress(adapter.activity.progressDialog).ajax(
                ApiEndpoints.SET_ZAN, params, String.class,
                new PraiseCallback(this)
        );

    }
}
