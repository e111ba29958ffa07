/*
 * Handles the reply to an AplyActivity request. On status 200 it broadcasts the EXTRA_DATA action
 * and shows the server's reason. Any other parsed reply only shows the reason.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class AplyDeleteCallback extends AjaxCallback<String> {
    final AplyActivity activity;

    AplyDeleteCallback(AplyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
        if (response != null && response.getStatus() == 200) {
            Intent intent = new Intent();
            // WithdrawalActivity registers this action and reloads its bank data when the
            // broadcast arrives.
            intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
            this.activity.sendBroadcast(intent);
            Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (response != null) {
            Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
