/*
 * Handles the server reply to an announcement submission. Status 200 toasts the server's reason
 * text and closes the activity. Any other status toasts the reason and leaves the activity open
 * with its input. A null parse result does nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class AnnouncementSubmitCallback extends AjaxCallback<String> {
    final ClubAnnouncementActivity activity;

    AnnouncementSubmitCallback(final ClubAnnouncementActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callback(final String url, final String json, final AjaxStatus status) {
        super.callback(url, json, status);
        final CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
        if ((resp != null) && (resp.getStatus() == 200)) {
            Toast.makeText(this.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
            this.activity.finish();
        } else if (resp != null) {
            Toast.makeText(this.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
