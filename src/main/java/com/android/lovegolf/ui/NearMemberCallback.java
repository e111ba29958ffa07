/*
 * Handles one page of the member list response. On status 200 it resets the list for page 1,
 * stores paging info, appends the page's NearMember items and resizes the list view. Any other
 * parsed status shows the server's reason in a toast, and a null parsed response does nothing.
 * pageIndex is only read here, so the activity must set it before each request.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.NearMember;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.android.lovegolf.untils.ListViewUtils;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class NearMemberCallback extends AjaxCallback<String> {
    final NearMemberActivity act;

    NearMemberCallback(NearMemberActivity activity) {
        this.act = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);

        CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
        if (response != null && response.getStatus() == 200) {
            if (act.pageIndex == 1) {
                // Clearing only on page 1 lets a refresh replace the list while later pages append
                // to it.
                act.members.clear();
                act.adapter.notifyDataSetChanged();
            }
            act.pageInfo = response.getPagingInfo();
            List<NearMember> nearMembers = response.getResultList("content", NearMember.class);
            // A null result list adds nothing to the data or the list view.
            if (nearMembers != null) {
                act.members.addAll(nearMembers);
                int size = act.members.size();
                act.adapter.notifyDataSetChanged();
                // 20 items per page
                int offset = 20 * act.pageIndex - 20;
                ListViewUtils.setListViewHeightWithOffset(act.listView, offset);
            }
        } else if (response != null) {
            Toast.makeText(act, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
