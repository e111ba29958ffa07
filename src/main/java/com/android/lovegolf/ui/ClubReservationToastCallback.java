/*
 * Only reports a request's outcome. Any parsed reply, success or not, shows the server's reason as
 * a short toast, and a null parse result shows nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubReservationToastCallback extends AjaxCallback<String> {
    final ClubReservationActivity activity;

    ClubReservationToastCallback(ClubReservationActivity activity) {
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
            // Success changes no activity state and reloads nothing; the toast is its only effect.
            Toast.makeText(activity, result.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }

}
