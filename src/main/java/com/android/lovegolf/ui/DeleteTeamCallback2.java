/*
 * Handles the reply to the delete request sent by DeleteTeamClickListener2. parent.parent is the
 * RecordDetailsActivity that owns that listener.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class DeleteTeamCallback2 extends AjaxCallback<String> {
    final DeleteTeamClickListener2 parent;

    DeleteTeamCallback2(DeleteTeamClickListener2 clickListener) {
        parent = clickListener;
    }

    @Override
    public void callback(String url, String jsonStr, AjaxStatus status) {
        CallResponse response = HttpResponseHelper.parseResponse(url, jsonStr, status);
        if (response != null && response.getStatus() == 200) {
            Intent intent = new Intent();
            // On success this broadcast goes out before the details screen closes, so receivers
            // elsewhere can react to the deletion. A null response does nothing.
            intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
            parent.parent.sendBroadcast(intent);
            parent.parent.finish();
        } else if (response != null) {
            Toast.makeText(parent.parent, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
