/*
 * Receives payment results on the thread that owns this Handler. Message 1 carries the raw string
 * returned by the Alipay PayTask, which is wrapped in PayResult and turned into a toast. Message 2
 * shows its object after a fixed prefix.
 */
package com.android.lovegolf.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

class ShopPlatformPayHandler extends Handler {
	final ShopPlatformPayActivity activity;
	
	ShopPlatformPayHandler(ShopPlatformPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			com.alipay.sdk.pay.demo.PayResult payResult = new com.alipay.sdk.pay.demo.PayResult(
					(String) msg.obj);
			String resultStatus = payResult.getResultStatus();
			// "9000" marks a completed payment, "8000" one still being confirmed
			if (TextUtils.equals(resultStatus, "9000")) {
				// Without an orderId, a completed payment is neither announced nor reported
				// through notifyOrderPaid.
				if (activity.orderId != null) {
					Toast.makeText(activity, "", Toast.LENGTH_SHORT)
							.show();
					activity.notifyOrderPaid();
				}
			} else{
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(activity, "\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(activity, "",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 2:
			Toast.makeText(activity,
					"\u68c0\u67e5\u7ed3\u679c\u4e3a\uff1a" + msg.obj, Toast.LENGTH_SHORT).show();
			break;
		// Any other what code is ignored.
		default:
			break;
		}
	}
}
