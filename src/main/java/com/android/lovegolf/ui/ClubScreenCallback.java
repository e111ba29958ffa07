/*
 * Loads a club's screens into the site list. On a 200 reply with a non-empty "screens" list, the
 * first entry becomes siteId and siteName. The activity's sites are then replaced, position 0 is
 * marked as selected, and court times are loaded.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Getst;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class ClubScreenCallback extends AjaxCallback<String> {
    final ClubReservationActivity activity;

    ClubScreenCallback(ClubReservationActivity activity) {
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
            // 获取球场列表
            final List<Getst> screens = result.getResultList("screens", Getst.class);
            if (screens != null && !screens.isEmpty()) {
                // get(0) needs a non-empty list, so an empty "screens" array is not read here.
                activity.siteId = screens.get(0).getId();
                activity.siteName = screens.get(0).getName();
                if (activity.sites != null) {
                    // Clearing and notifying first makes the adapter drop the old rows before the
                    // new list is added.
                    activity.sites.clear();
                    activity.siteAdapter.notifyDataSetChanged();
                }
                
                activity.sites.addAll(screens);
                // Position 0 is the entry whose id and name were stored above, so the highlighted
                // row and the loaded times refer to the same site.
                activity.siteAdapter.setSelectedPosition(0);
                activity.siteAdapter.notifyDataSetChanged();
                activity.loadCourtTimes();
            }
        }
    }

}
