/*
 * When a row's delete view is clicked, posts that announcement's id, together with the cached tel
 * and token, to the team-announcement delete endpoint. The activity's loading dialog is shown
 * during the request, and the reply goes to AnnouncementDeleteCallback.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.view.View;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Announcement;

import java.util.HashMap;
import java.util.Map;

class AnnouncementDeleteListener implements View.OnClickListener {
    final AnnouncementAdapter adapter;
    /**
     * The announcement is fixed when the row is bound, and the adapter makes a new listener on
     * each bind.
     */
    private final Announcement announcement;

    AnnouncementDeleteListener(AnnouncementAdapter adapter, Announcement t) {
        this.adapter = adapter;
        this.announcement = t;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", this.announcement.getId());
        params.put("tel", LoveGolfApplication.getTel());
        params.put("token", LoveGolfApplication.getToken());
        this.adapter.activity.aq.progress(this.adapter.activity.loadingDialog).ajax(ApiEndpoints.DELETE_TEAM_ANNOUNCEMENT, params, String.class, new AnnouncementDeleteCallback(this));
    }
}
