/*
 * Reads the booking's unit prices from a status-200 response and picks the per-box or the per-hour
 * order layout. It then fills that layout's quantity field with the intent's "nums" extra.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.LxInfo;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class PlatformPriceCallback extends AjaxCallback<String> {

    final PlatformPayActivity activity;

    PlatformPriceCallback(PlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        CallResponse pc = HttpResponseHelper.parseResponse(url, object, status);
        if (pc != null && pc.getStatus() == 200) {
            LxInfo lxInfo = pc.getResult(LxInfo.class);
            if (lxInfo != null && lxInfo.getPerbox() != null) {
                // The unit price is stored in extraInfo before setText is called. setText fires
                // any TextWatcher on the field at once, and the price watchers compute the total
                // from extraInfo and extraNote.
                if (Double.valueOf(lxInfo.getPerbox()) > 0) {
                    activity.extraInfo = lxInfo.getPerbox();
                    activity.orderLayout1.setVisibility(View.VISIBLE);
                    activity.orderLayout2.setVisibility(View.GONE);
                    // 按预定的数量算出应付金额
                    activity.boxesInput.setText(activity.getIntent().getStringExtra("nums"));
                }
                // This check runs after the box case, so when both prices are positive the hourly
                // layout wins and the box layout ends up hidden. When neither price is positive,
                // both layouts keep their current visibility.
                if (lxInfo.getPerhour() != null && Double.valueOf(lxInfo.getPerhour()) > 0) {
                    activity.extraNote = lxInfo.getPerhour();
                    activity.orderLayout2.setVisibility(View.VISIBLE);
                    activity.orderLayout1.setVisibility(View.GONE);
                    activity.hoursInput.setText(activity.getIntent().getStringExtra("nums"));
                }
            }
        } else if (pc != null) {
            Toast.makeText(activity, pc.getStatusReson(), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
