/*
 * Shows the server's status reason as a toast after an AlmostListDetailsActivity request, whatever
 * the status code.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class AlmostResponseToastCallback extends AjaxCallback<String> {
    final AlmostListDetailsActivity activity;

    AlmostResponseToastCallback(AlmostListDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
        // The 200 branch and the other-status branch do the same thing, so only a null parsed
        // response stays silent.
        if (response != null && response.getStatus() == 200) {
            Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        } else if (response != null) {
            Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
