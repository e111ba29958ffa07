/*
 * Handles the server's answer to a logout on the driving-range screen, toasting the reason text on
 * either outcome. A failing status or a null parse result leaves the dates, the period list and
 * the screen untouched.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * On status 200 it resets the start and end dates to empty strings, empties the period list and
 * reinitialises the activity.
 */
class LogoutCallback extends AjaxCallback<String> {
    final ClubDrivingRangeActivity activity;

    LogoutCallback(final ClubDrivingRangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callback(final String url, final String json, final AjaxStatus status) {
        super.callback(url, json, status);
        final CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
        if ((resp != null) && (resp.getStatus() == 200)) {
            Toast.makeText(this.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
            LoveGolfApplication.setEndDate("");
            LoveGolfApplication.setStartDate("");
            // PeriodListCallback appends into periodList, so clearing it here keeps a later period
            // load from stacking onto the old rows. The adapter is told at once so the view drops
            // them too.
            if (this.activity.periodList != null) {
                this.activity.periodList.clear();
                this.activity.periodAdapter.notifyDataSetChanged();
            }
            // Runs even when periodList is null, so every successful logout reinitialises the
            // activity.
            this.activity.initData();
        } else if (resp != null) {
            Toast.makeText(this.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
