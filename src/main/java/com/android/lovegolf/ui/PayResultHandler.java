/*
 * Receives payment outcomes on the looper of the thread that built it. Message what 1 carries the
 * raw Alipay result string from PayRunnable, what 2 carries a check result shown as a toast, and
 * other codes are ignored.
 */
package com.android.lovegolf.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.pay.demo.PayResult;

class PayResultHandler extends Handler {
	final PlatformPayClubActivity activity;

	PayResultHandler(PlatformPayClubActivity demo) {
		activity = demo;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			PayResult payResult = new PayResult((String) msg.obj);

			String resultStatus = payResult.getResultStatus();
			// resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
				// Only the success status calls submitPaidOrder; pending and failed results only
				// show a toast.
				activity.submitPaidOrder();
			} else {
				// "8000"代表支付结果确认中
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

				} else {
					// 其他值视为支付失败
					Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
				}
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
