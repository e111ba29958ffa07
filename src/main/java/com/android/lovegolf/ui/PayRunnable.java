/*
 * Runs the Alipay PayTask with the prepared order string on whichever thread executes it. The
 * result string is then posted to the activity's handler as message what 1.
 */
package com.android.lovegolf.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
	private final String payInfo;
	final PlatformPayClubActivity activity;

	PayRunnable(PlatformPayClubActivity activity, String payinfo) {
		this.activity = activity;
		this.payInfo = payinfo;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		final PayTask alipay = new PayTask(activity);
		// 调用支付接口，获取支付结果
		final String payResult = alipay.pay(payInfo);
		final Message msg = new Message();
		// The value 1 matches the Alipay-result case in PayResultHandler.
		msg.what = 1;
		msg.obj = payResult;
		activity.handler.sendMessage(msg);
	}

}
