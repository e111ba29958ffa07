/*
 * Shows the outcome of payment messages on the handler's thread. Message what 1 carries the raw
 * Alipay result string, the same code PlatformAlipayRunnable posts. Message what 2 carries a check
 * result, which is shown as a toast. Other codes are ignored.
 */
package com.android.lovegolf.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.pay.demo.PayResult;

class PlatformPayHandler extends Handler {

    final PlatformPayActivity activity;

    PlatformPayHandler(PlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {

                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    // On success, notifyOrderPaid is called only when an order number exists;
                    // without one, nothing further happens.
                    if (activity.orderNo != null) {
                        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                        activity.notifyOrderPaid();
                    }
                } else if (TextUtils.equals(resultInfo, "8000")) {
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    // 支付失败
                    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
