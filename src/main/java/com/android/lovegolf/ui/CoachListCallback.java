/*
 * Handles one page of the coach list reply. Page 1 empties activity.coaches first and later pages
 * append to it. The paging info is saved and the adapter is refreshed. A non-200 reply only toasts
 * the server's reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Coach;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class CoachListCallback extends AjaxCallback<String> {
    final CoachActivity activity;

    CoachListCallback(CoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);

        final CallResponse response = HttpResponseHelper.parseResponse(url, object, status);

        if (response != null && response.getStatus() == 200) {
            // Only page 1 clears, which is why RefreshRunnable and a fresh load set pageIndex to 1
            // before requesting. Any other page adds its coaches after the ones already shown.
            if (activity.pageIndex == 1)
                activity.coaches.clear();
            // Replaced on every successful page, so it always describes the newest reply.
            activity.pagingInfo = response.getPagingInfo();

            List<Coach> coaches = response.getResultList("content", Coach.class);

            // A null result list skips the append, but the adapter is always refreshed so a page 1
            // clear is reflected in the view.
            if (coaches != null) {
                activity.coaches.addAll(coaches);
                if (activity.coaches.size() > 0) {
                }
            }
            activity.coachAdapter.notifyDataSetChanged();

        } else if (response != null) {
            Toast.makeText(activity, response.getStatusReson(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
