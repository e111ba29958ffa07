/*
 * Replaces the session list from the "times" array of a status-200 response and resizes its list
 * view. Unlike the period and site callbacks, an empty array still goes through and clears the
 * list, leaving no rows. Only a null array keeps the old rows; other statuses toast their reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.LxInfo;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.android.lovegolf.untils.ListViewUtils;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class TimeListCallback extends AjaxCallback<String> {
    final ClubDrivingRangeActivity activity;

    TimeListCallback(final ClubDrivingRangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callback(final String url, final String json, final AjaxStatus status) {
        super.callback(url, json, status);
        final CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
        if ((resp != null) && (resp.getStatus() == 200)) {
            final List<LxInfo> courts = resp.getResultList("times", LxInfo.class);
            if (courts != null) {
                if (this.activity.courtList != null) {
                    this.activity.courtList.clear();
                    this.activity.courtAdapter.notifyDataSetChanged();
                }
                this.activity.courtList.addAll(courts);
                this.activity.courtAdapter.setSelectedPosition(0);
                this.activity.courtAdapter.notifyDataSetChanged();
                // Called after the adapter has been refreshed with the new rows, so the height is
                // worked out from the current list content.
                ListViewUtils.setListViewHeightBasedOnChildren(this.activity.courtListView);
            }
        } else if (resp != null) {
            Toast.makeText(this.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
