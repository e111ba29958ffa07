/*
 * Handles one page of the team list response. On status 200 it clears the teams for page 1, saves
 * paging info, appends the page's MyTeam items and refreshes the adapter. Otherwise, if a response
 * was parsed, it shows the server's reason in a toast.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.MyTeam;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class NearTeamCallback extends AjaxCallback<String> {
    final NearTeamActivity act;

    NearTeamCallback(NearTeamActivity activity) {
        this.act = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);

        CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
        if (response != null && response.getStatus() == 200) {
            if (act.pageIndex == 1) {
                act.teams.clear();
            }
            act.pageInfo = response.getPagingInfo();
            List<MyTeam> nearTeams = response.getResultList("content", MyTeam.class);
            if (nearTeams != null) {
                act.teams.addAll(nearTeams);
                // The create button is shown only when the list is still empty after appending, as
                // on page 1 with an empty content list; nothing here hides it again.
                if (act.teams.size()==0){
                    act.createButton.setVisibility(View.VISIBLE);
                }
                act.adapter.notifyDataSetChanged();
            }
        }else if (response != null) {
            Toast.makeText(act, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
