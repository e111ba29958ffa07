/*
 * Checks the new-event form on RecordInitiateActivity. If every required value is present, it
 * posts the form to the publish endpoint, and PublishActiveCallback handles the reply.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.R;
import com.android.lovegolf.base.LoveGolfApplication;

import java.util.HashMap;
import java.util.Map;

class PublishActiveClickListener implements View.OnClickListener {
    final RecordInitiateActivity activity;

    PublishActiveClickListener(RecordInitiateActivity recordInitiateActivity) {
        activity = recordInitiateActivity;
    }

    @Override
    public void onClick(View v) {
        // Each input lands in the field used below, not the field its name suggests: addressInput
        // feeds recordMoney, which is sent as activesite, and detailsInput feeds recordPeople,
        // which is sent as content.
        activity.recordName = activity.nameInput.getText().toString();
        activity.recordMoney = activity.addressInput.getText().toString();
        activity.recordPeople = activity.detailsInput.getText().toString();
        // The two dates stay null until a picker is confirmed, and extraData until a club logo
        // arrives. Text inputs only need to be non-empty, so whitespace passes.
        if (activity.recordName.equals("") || activity.recordAddress == null || activity.recordDetails == null || activity.recordMoney.equals("") || activity.recordPeople.equals("") || activity.extraData == null || activity.peopleInput.getText().toString().equals("")) {
            Toast.makeText(activity, activity.getBaseContext().getResources().getString(R.string.coach_null), Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> data = new HashMap<String, String>();
            data.put("tel", LoveGolfApplication.getTel());
            data.put("token", LoveGolfApplication.getToken());
            data.put("tid", activity.teamId);
            data.put("title", activity.recordName);
            data.put("content", activity.recordPeople);

            // recordAddress comes from the start-date picker and recordDetails from the end-date
            // picker.
            data.put("activetime", activity.recordAddress);
            data.put("starttime", activity.recordDetails);

            data.put("activesite", activity.recordMoney);
            data.put("anum", activity.peopleInput.getText().toString());
            data.put("picsite", activity.extraData);
            // price is taken from moneyInput without the check above, so it may be sent empty.
            data.put("price", activity.moneyInput.getText().toString());
            activity.query.progress(activity.loadingDialog).ajax(ApiEndpoints.PUBLISH_ACTIVITY, data, String.class, new PublishActiveCallback(this));
        }
    }
}
