/*
 * Handles the server's reply to a single announcement delete, reaching the activity through
 * listener, adapter and activity in turn. On status 200 it empties announcementList, resets
 * pageIndex to 1 and calls initData to reload. Any other parsed status shows the server's reason
 * as a toast.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class AnnouncementDeleteCallback extends AjaxCallback<String> {
    final AnnouncementDeleteListener listener;

    AnnouncementDeleteCallback(AnnouncementDeleteListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
        // A null parsed response shows nothing and leaves the list as it is.
        if (response == null || response.getStatus() != 200) {
            if (response != null) {
                Toast.makeText(this.listener.adapter.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (this.listener.adapter.activity.announcementList != null) {
                this.listener.adapter.activity.announcementList.clear();
                this.listener.adapter.activity.adapter.notifyDataSetChanged();
            }
            this.listener.adapter.activity.pageIndex = 1;
            this.listener.adapter.activity.initData();
        }
    }
}
