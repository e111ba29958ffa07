/*
 * Handles the club lookup reply for RecordInitiateActivity. It keeps the club logo in extraData,
 * which PublishActiveClickListener requires before publishing and then sends as picsite.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ClubRes;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubLogoCallback2 extends AjaxCallback<String> {
    final RecordInitiateActivity activity;

    ClubLogoCallback2(RecordInitiateActivity recordInitiateActivity) {
        activity = recordInitiateActivity;
    }

    @Override
    public void callback(String url, String jsonStr, AjaxStatus status) {
        CallResponse response = HttpResponseHelper.parseResponse(url, jsonStr, status);

        // A null parsed response shows nothing. Any status other than 200 only shows the server's
        // reason.
        if (response != null && response.getStatus() == 200) {
            ClubRes clubRes = response.getResult(ClubRes.class);
            // If the result does not parse to ClubRes, extraData keeps its previous value, but the
            // success toast still appears.
            if (clubRes != null) {
                activity.extraData = clubRes.getLogo();
            }
            Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        } else if (response != null) {
            Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
