/*
 * Refreshes the site list from the "screens" array of a status-200 response, then chains to the
 * session load. The list is replaced rather than appended, and row 0 is selected to match. A null
 * or empty array keeps the previous sites, selection and ids and starts no session load; other
 * statuses toast their reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Getst;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class ScreenListCallback extends AjaxCallback<String> {
    final ClubDrivingRangeActivity activity;

    ScreenListCallback(final ClubDrivingRangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callback(final String url, final String json, final AjaxStatus status) {
        super.callback(url, json, status);
        final CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
        if ((resp != null) && (resp.getStatus() == 200)) {
            final List<Getst> courts = resp.getResultList("screens", Getst.class);
            if ((courts != null) && !courts.isEmpty()) {
                // siteId and siteName are set from the first entry before loadSessions runs, so
                // that call sees the first site as current.
                this.activity.siteId = courts.get(0).getId();
                this.activity.siteName = courts.get(0).getName();
                if (this.activity.siteList != null) {
                    this.activity.siteList.clear();
                    this.activity.siteAdapter.notifyDataSetChanged();
                }
                this.activity.siteList.addAll(courts);
                this.activity.siteAdapter.setSelectedPosition(0);
                this.activity.siteAdapter.notifyDataSetChanged();
                this.activity.loadSessions();
            }
        } else if (resp != null) {
            Toast.makeText(this.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
