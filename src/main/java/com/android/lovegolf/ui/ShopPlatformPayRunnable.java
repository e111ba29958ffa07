/*
 * Runs the Alipay PayTask with payInfo and hands the returned string to the activity's
 * resultHandler as a message with what set to 1, which is the case ShopPlatformPayHandler parses.
 */
package com.android.lovegolf.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class ShopPlatformPayRunnable implements Runnable {
	private final String payInfo;
	final ShopPlatformPayActivity activity;
	
	ShopPlatformPayRunnable(ShopPlatformPayActivity activity, String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		PayTask alipay = new PayTask(activity);
		String result = alipay.pay(payInfo);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.resultHandler.sendMessage(msg);
	}
}
