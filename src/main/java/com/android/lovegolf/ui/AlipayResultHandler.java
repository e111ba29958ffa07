/*
 * Turns messages posted to AplyDetailsActivity into user feedback. A message with what 1 carries
 * the raw Alipay result string, which PayResult parses into a status. The status picks one of
 * three toasts, and the success case also makes the activity report the payment. A message with
 * what 2 shows its object after a fixed prefix.
 */
package com.android.lovegolf.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.pay.demo.PayResult;

class AlipayResultHandler extends Handler {
    final AplyDetailsActivity activity;

    AlipayResultHandler(AplyDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // Status "9000" takes the success branch, but the toast and reportPaySuccess run
                // only when the activity has an orderId; without one, nothing at all is shown.
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (this.activity.orderId != null) {
                        Toast.makeText(this.activity, "支付成功", Toast.LENGTH_SHORT).show();
                        this.activity.reportPaySuccess();
                    }
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(this.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2:
                Toast.makeText(this.activity, new StringBuilder("检查结果为：").append(msg.obj).toString(), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
