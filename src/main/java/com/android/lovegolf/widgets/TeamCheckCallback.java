/*
 * Handles the reply to a team check sent by TeamCheckPopup. Every non-null response shows the
 * server's reason text; only a 200 status also closes the popup, so after another status the user
 * can choose again. A null response does nothing.
 */
package com.android.lovegolf.widgets;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class TeamCheckCallback extends AjaxCallback<String> {

    final TeamCheckPopup teamCheckPopup;
    TeamCheckCallback(TeamCheckPopup teamCheckPopup) {
        this.teamCheckPopup = teamCheckPopup ;
    }

    @Override
    public void callback(String url, String json, AjaxStatus status) {
        super.callback(url, json, status);
        CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
        // The toast uses the activity, not the popup, so it still shows after the dismiss that
        // follows.
        if (resp != null && resp.getStatus() == 200) {
            
            Toast.makeText(teamCheckPopup.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
            teamCheckPopup.dismiss() ;
            
        }else if(resp != null){
            Toast.makeText(teamCheckPopup.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
        }

    }
}
