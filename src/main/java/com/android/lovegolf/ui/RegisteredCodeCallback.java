/*
 * Handles the reply to the request for a registration verification code. On status 200 it starts
 * the activity's codeTimer and shows the server's reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class RegisteredCodeCallback extends AjaxCallback<String> {
    final RegisteredActivity activity;

    RegisteredCodeCallback(RegisteredActivity registeredActivity) {
        activity = registeredActivity;
    }

    @Override
    public void callback(String url, String jsonStr, AjaxStatus status) {
        // The base AjaxCallback handling runs first, before the response is parsed here.
        super.callback(url, jsonStr, status);
        CallResponse response = HttpResponseHelper.parseResponse(url, jsonStr, status);
        if (response != null && response.getStatus() == 200) {
            // The timer starts only on success, so a failed request leaves it idle. A null
            // response shows nothing at all.
            activity.codeTimer.start();
            Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        } else if (response != null) {
            Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
