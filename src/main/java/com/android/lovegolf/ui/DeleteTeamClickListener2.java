/*
 * Sends the delete request for the record shown in RecordDetailsActivity, and DeleteTeamCallback2
 * handles the reply.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.view.View;

import com.android.lovegolf.base.LoveGolfApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除活动
 */
class DeleteTeamClickListener2 implements View.OnClickListener {
    final RecordDetailsActivity parent;

    DeleteTeamClickListener2(RecordDetailsActivity myRecordActivity) {
        parent = myRecordActivity;
    }

    @Override
    public void onClick(View v) {
        // The form carries the logged-in user's tel and token, plus the record id as aid.
        // loadingDialog serves as the progress indicator while the request runs.
        Map<String, String> params = new HashMap<String, String>();
        params.put("tel", LoveGolfApplication.getTel());
        params.put("token", LoveGolfApplication.getToken());
        params.put("aid", parent.record.getId());
        parent.aq.progress(parent.loadingDialog).ajax(ApiEndpoints.DELETE_ACTIVITY, params, String.class, new DeleteTeamCallback2(this));
    }
}
