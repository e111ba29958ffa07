/*
 * Handles the order-creation response. On status 200 it stores the returned order number on the
 * activity and starts the payment path chosen by activity.payChannel. Channel 2 starts Alipay,
 * channel 3 runs BalancePayTask once the wxApi check passes, and channel 4 requests a UnionPay
 * order. Channel 1 or any other value stops after the number is stored. A non-200 response shows
 * its status reason as a toast; a null parse result is ignored.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.OrderNo;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class PayingPlatformOrderCallback extends AjaxCallback<String> {

    final PayingPlatformPayActivity activity;

    PayingPlatformOrderCallback(PayingPlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        CallResponse pc = HttpResponseHelper.parseResponse(url, object, status);
        if (pc != null && pc.getStatus() == 200) {
            OrderNo orderNo = pc.getResult(OrderNo.class);
            if (orderNo != null) {
                // The stored number replaces any earlier one, even when the response carries a
                // null order number.
                activity.orderNo = orderNo.getOrderno();
                if (activity.orderNo != null && activity.payChannel != 1) {
                    if (activity.payChannel == 2) {
                        activity.startAlipay();
                    } else if (activity.payChannel == 3) {
                        if (PlatformPayClubActivity.isWxAppInstalled(activity, activity.wxApi))
                            activity.new BalancePayTask().execute();
                    } else if (activity.payChannel == 4) {
                        activity.requestUnionOrder();
                    }
                }
            }
        } else if (pc != null) {
            Toast.makeText(activity, pc.getStatusReson(), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
