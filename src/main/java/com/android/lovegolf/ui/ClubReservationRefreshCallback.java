/*
 * After a request, a 200 reply reloads the court times and toasts the server's reason. A parsed
 * non-200 reply only toasts the reason, and a null parse result is ignored.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubReservationRefreshCallback extends AjaxCallback<String> {
    final ClubReservationActivity activity;

    ClubReservationRefreshCallback(ClubReservationActivity activity) {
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
            // The reload runs only on success; after a failure the times on screen are left as
            // they were.
            activity.loadCourtTimes();
            Toast.makeText(activity, result.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }

}
