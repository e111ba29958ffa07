/*
 * Handles the reply to the publish request from PublishActiveClickListener, reaching
 * RecordInitiateActivity through parent.activity.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class PublishActiveCallback extends AjaxCallback<String> {
    final PublishActiveClickListener parent;

    PublishActiveCallback(PublishActiveClickListener clickListener) {
        parent = clickListener;
    }

    @Override
    public void callback(String url, String jsonStr, AjaxStatus status) {
        CallResponse response = HttpResponseHelper.parseResponse(url, jsonStr, status);
        // Only status 200 closes the form, after showing the server's reason. Other statuses leave
        // it open for another try, and a null response shows nothing.
        if (response != null && response.getStatus() == 200) {
            Toast.makeText(parent.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
            parent.activity.finish();
        } else if (response != null) {
            Toast.makeText(parent.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
