/*
 * Fills the session list for the chosen site and then starts the next request. An empty times list
 * still clears the sessions, but only a non-empty one calls loadNowSites with the first slot's id
 * and the current siteName. A failed reply toasts the server's reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Gett;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.android.lovegolf.untils.ListViewUtils;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

/**
 * Replaces courtTimes with the "times" list, resizes the list view, then loads the site's now-sites.
 */
class ClubTimeCallback extends AjaxCallback<String> {
    final ClubReservationActivity activity;

    ClubTimeCallback(ClubReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String response, AjaxStatus status) {
        super.callback(url, response, status);

        final CallResponse result = HttpResponseHelper.parseResponse(url, response, status);
        if (result == null || result.getStatus() != 200) {
            if (result != null) {
                Toast.makeText(activity, result.getStatusReson(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // 获取时间列表
            final List<Gett> times = result.getResultList("times", Gett.class);
            if (times != null) {
                if (activity.courtTimes != null) {
                    activity.courtTimes.clear();
                    activity.sessionAdapter.notifyDataSetChanged();
                }

                activity.courtTimes.addAll(times);
                // Selecting position 0 matches the first slot, whose id is sent to loadNowSites
                // below.
                activity.sessionAdapter.setSelectedPosition(0);
                activity.sessionAdapter.notifyDataSetChanged();
                // The height is recomputed from the new rows, so the list grows or shrinks with
                // the number of slots.
                ListViewUtils.setListViewHeightBasedOnChildren(activity.sessionListView);
                
                // get(0) needs at least one slot; when there are none, no Nowsites request is
                // made.
                if (!times.isEmpty()) {
                    String timeId = times.get(0).getId();
                    activity.loadNowSites(timeId, activity.siteName);
                }
            }
        }
    }

}
