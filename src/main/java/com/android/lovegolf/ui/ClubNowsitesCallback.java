/*
 * Handles the server reply for a club's Nowsites. A parsed response with status 200 has its
 * "nowsites" list passed to the activity's showSites. Any other status shows the server's reason
 * as a short toast.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Nowsites;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class ClubNowsitesCallback extends AjaxCallback<String> {
    final ClubReservationActivity activity;

    ClubNowsitesCallback(ClubReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String response, AjaxStatus status) {
        super.callback(url, response, status);

        final CallResponse result = HttpResponseHelper.parseResponse(url, response, status);
        // A null parse result shows no toast at all; only a parsed reply with a non-200 status
        // reports its reason.
        if (result == null || result.getStatus() != 200) {
            if (result != null) {
                Toast.makeText(activity, result.getStatusReson(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // 获取球场列表
            final List<Nowsites> nowsites = result.getResultList("nowsites", Nowsites.class);
            // When the list comes back null, showSites is not called and the sites on screen stay
            // as they are.
            if (nowsites != null) {
                activity.showSites(nowsites);
            }
        }
    }

}
