/*
 * On a status-200 response, starts the payment route chosen by activity.payMethod. Method 2 starts
 * Alipay, method 3 runs BalancePayTask if the wxApi check in PlatformPayClubActivity passes, and
 * method 4 requests a UnionPay order. Any other value does nothing. A non-200 response shows its
 * status reason as a toast, and a null parse result is ignored.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class PlatformPayResultCallback extends AjaxCallback<String> {

    final PlatformPayActivity activity;

    PlatformPayResultCallback(PlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        CallResponse pc = HttpResponseHelper.parseResponse(url, object, status);
        if (pc != null && pc.getStatus() == 200) {
            if (activity.payMethod == 2) {
                activity.startAlipayPay();
            } else if (activity.payMethod == 3) {
                if (PlatformPayClubActivity.isWxAppInstalled(activity, activity.wxApi))
                    activity.new BalancePayTask().execute();
            } else if (activity.payMethod == 4) {
                activity.requestUnionOrder();
            }
        } else if (pc != null) {
            Toast.makeText(activity, pc.getStatusReson(), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
