/*
 * Updates the unread-order badge on the club account screen from an order-count response. On
 * status 200 the parsed count object is kept on the activity and its total decides the badge.
 * Other parsed statuses toast their reason.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class OrderCountCallback extends AjaxCallback<String> {
    final ClubAccountActivity activity;

    OrderCountCallback(final ClubAccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callback(final String url, final String json, final AjaxStatus status) {
        final CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
        if ((resp != null) && (resp.getStatus() == 200)) {
            this.activity.orderNumber = resp.getResult(SeenoreAdorderNum.class);
            // An empty total leaves the badge as it was. "0" writes the text but hides the badge.
            // Any other total, such as "3", is written and shown.
            if ((this.activity.orderNumber != null) && !this.activity.orderNumber.getAllnum().equals("")) {
                if (this.activity.orderNumber.getAllnum().equals("0")) {
                    this.activity.unreadMsgNumber.setText(this.activity.orderNumber.getAllnum());
                    this.activity.unreadMsgNumber.setVisibility(View.GONE);
                } else {
                    this.activity.unreadMsgNumber.setText(this.activity.orderNumber.getAllnum());
                    this.activity.unreadMsgNumber.setVisibility(View.VISIBLE);
                }
            }
        } else if (resp != null) {
            Toast.makeText(this.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
