/*
 * Runs an Alipay PayTask for one order string and hands the raw result to the activity's
 * payHandler as a message.
 */
package com.android.lovegolf.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayTask implements Runnable {
    final AplyDetailsActivity activity;
    private final String orderInfo;

    AlipayPayTask(AplyDetailsActivity activity, String str) {
        this.activity = activity;
        this.orderInfo = str;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(this.activity);
        // PayTask.pay blocks until the payment flow returns, so the result is passed back through
        // the handler rather than used here.
        String result = payTask.pay(this.orderInfo);
        Message msg = new Message();
        // what 1 is the code that AlipayResultHandler reads as a payment result.
        msg.what = 1;
        msg.obj = result;
        this.activity.payHandler.sendMessage(msg);
    }
}
