/*
 * Turns a status-200 response into a UnionPay payment. The OrderInfo in the response supplies the
 * transaction number passed to UPPayAssistEx.startPayByJAR, which opens the plugin's PayActivity
 * over this activity. A response without OrderInfo starts nothing. A non-200 response shows its
 * status reason as a toast, and a null parse result is ignored.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.OrderInfo;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

class PlatformUnionPayCallback extends AjaxCallback<String> {

    final PlatformPayActivity activity;

    PlatformUnionPayCallback(PlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        CallResponse pc = HttpResponseHelper.parseResponse(url, object, status);
        if (pc != null && pc.getStatus() == 200) {
            OrderInfo orderInfo = pc.getResult(OrderInfo.class);
            if (orderInfo != null)
                UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null,
                        orderInfo.getTn(), "");
        } else if (pc != null) {
            Toast.makeText(activity, pc.getStatusReson(), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
