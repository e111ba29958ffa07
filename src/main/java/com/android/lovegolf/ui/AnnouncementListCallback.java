/*
 * Merges one page of announcements from the server into AnnouncementActivity's list and then
 * refreshes the adapter. Page 1 replaces the list and later pages append to it.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.Announcement;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class AnnouncementListCallback extends AjaxCallback<String> {
    final AnnouncementActivity activity;

    AnnouncementListCallback(AnnouncementActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
        // On a non-200 reply the server's reason is shown and the list is not touched; a null
        // reply is silent. The early return keeps the paging state from changing.
        if (response == null || response.getStatus() != 200) {
            if (response != null) {
                Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // For example, pageIndex 1 after a delete drops all old rows, while pageIndex 3 adds its
        // rows to those from pages 1 and 2.
        if (this.activity.pageIndex == 1) {
            this.activity.announcementList.clear();
        }
        this.activity.pageInfo = response.getPagingInfo();
        List<Announcement> tempList = response.getResultList("content", Announcement.class);
        if (tempList != null) {
            this.activity.announcementList.addAll(tempList);
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
