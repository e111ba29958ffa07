package com.android.lovegolf.ui;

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
        Map<String, String> params = new HashMap<String, String>();
        params.put("tel", LoveGolfApplication.getToken());
        params.put("token", LoveGolfApplication.getAvatarUrl());
        params.put("aid", parent.record.getId());
        parent.aq.progress(parent.loadingDialog).ajax("http://www.teamsvc.example/api/Team/delac", params, String.class, new DeleteTeamCallback2(this));
    }
}
