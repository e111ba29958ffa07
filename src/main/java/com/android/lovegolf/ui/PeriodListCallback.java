/*
 * Loads the booking periods from the "dates" array of a status-200 response and chains on to the
 * court load. fieldId is taken from the first period before loadCourts runs, and row 0 is selected
 * to match. New periods are appended to periodList, not substituted. A null or empty array changes
 * nothing and starts no court load; other statuses toast their reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Period;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class PeriodListCallback extends AjaxCallback<String> {
    final ClubDrivingRangeActivity activity;

    PeriodListCallback(final ClubDrivingRangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callback(final String url, final String json, final AjaxStatus status) {
        super.callback(url, json, status);
        final CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
        if ((resp != null) && (resp.getStatus() == 200)) {
            final List<Period> periods = resp.getResultList("dates", Period.class);
            if ((periods != null) && !periods.isEmpty()) {
                this.activity.fieldId = periods.get(0).getId();
                this.activity.periodList.addAll(periods);
                this.activity.periodAdapter.setSelectedPosition(0);
                this.activity.periodAdapter.notifyDataSetChanged();
                this.activity.loadCourts();
            }
        } else if (resp != null) {
            Toast.makeText(this.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
