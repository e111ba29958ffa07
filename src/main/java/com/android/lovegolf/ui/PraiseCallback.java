/*
 * Handles the reply to a like on a coach. On success the coach list is emptied and shown empty,
 * then initData asks for the data again. Otherwise the server's reason is toasted, and a null
 * parse does nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class PraiseCallback extends AjaxCallback<String> {
    final CoachPraiseClickListener owner;

    PraiseCallback(CoachPraiseClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        final CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
        if (response != null && response.getStatus() == 200) {
            if (owner.adapter.activity.coaches != null) {
                // Cleared and refreshed at once, so the view shows no old rows while the new
                // request is in flight.
                owner.adapter.activity.coaches.clear();
                owner.adapter.activity.coachAdapter.notifyDataSetChanged();
            }
            owner.adapter.activity.initData();
        } else if (response != null) {
            Toast.makeText(owner.adapter.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
