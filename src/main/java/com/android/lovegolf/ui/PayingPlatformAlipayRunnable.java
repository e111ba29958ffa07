/*
 * Runs one payment through the Alipay SDK with payInfo and posts the raw result string to the
 * activity's messageHandler in a Message with what = 1. The result is then handled on that
 * handler's thread rather than on this worker thread.
 */
package com.android.lovegolf.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayingPlatformAlipayRunnable implements Runnable {

    final PayingPlatformPayActivity activity;
    private final String payInfo;

    PayingPlatformAlipayRunnable(PayingPlatformPayActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.messageHandler.sendMessage(msg);
    }
}
