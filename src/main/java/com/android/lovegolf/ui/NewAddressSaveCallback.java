/*
 * Finishes an address save. On status 200 it broadcasts com.android.golf.ACTION_DATA, shows the
 * server's message and closes the activity. On any other parsed status it only shows the message,
 * and the form stays open.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class NewAddressSaveCallback extends AjaxCallback<String> {
    final NewAddressActivity act;

    NewAddressSaveCallback(NewAddressActivity activity) {
        this.act = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
        if (response != null && response.getStatus() == 200) {
            Intent it = new Intent();
            it.setAction("com.android.golf.ACTION_DATA");
            // Sent with no extras. NewsAddressItemClickListener uses the same action with region
            // extras, so a receiver for this action gets both.
            act.sendBroadcast(it);
            Toast.makeText(act, response.getStatusReson(), Toast.LENGTH_SHORT).show();
            act.finish();
        } else if (response != null) {
            Toast.makeText(act, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        }

    }
}
