/*
 * Handles the join-team response. On status 200 it refreshes the team adapter and reloads the team
 * data through the activity, reached via the listener's adapter. Otherwise it shows a parsed
 * response's reason in a toast.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class TeamJoinCallback extends AjaxCallback<String> {
    final TeamJoinClickListener2 joinListener;

    TeamJoinCallback(TeamJoinClickListener2 joinListener) {
        this.joinListener = joinListener;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
        if (response != null && response.getStatus() == 200) {
            if (joinListener.adapter.act.teams != null) {
                // The null check guards only this adapter refresh; initData runs either way.
                joinListener.adapter.act.adapter.notifyDataSetChanged();
            }

            joinListener.adapter.act.initData();
        } else if (response != null) {
            Toast.makeText(joinListener.adapter.act, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
