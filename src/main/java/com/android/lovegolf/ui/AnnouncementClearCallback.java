/*
 * Handles the reply to an AnnouncementActivity request. On status 200 it empties the list and
 * reloads it from the first page. On any other parsed status it shows the server's reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class AnnouncementClearCallback extends AjaxCallback<String> {
    final AnnouncementActivity activity;

    AnnouncementClearCallback(AnnouncementActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
        if (response == null || response.getStatus() != 200) {
            if (response != null) {
                Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // The list is emptied and the adapter is notified before the reload, so the old rows
            // disappear at once. pageIndex is then reset to 1 so that initData starts again from
            // the first page.
            if (this.activity.announcementList != null) {
                this.activity.announcementList.clear();
                this.activity.adapter.notifyDataSetChanged();
            }
            this.activity.pageIndex = 1;
            this.activity.initData();
        }
    }
}
