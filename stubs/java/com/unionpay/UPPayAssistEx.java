// Stand-in for UnionPay's UPPayAssistEx (a billing service, which cannot be had). No UnionPay
// plugin is installed on this machine: startPay() says so (-1) and installing does nothing.
// startPayByJAR() opens the pay screen class handed in (com.unionpay.uppay.PayActivity, which
// answers "not paid") for a result, with the order's trade number.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {
	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		return -1;
	}

	public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
			String orderInfo, String mode) {
		Intent intent = new Intent(activity, payActivity);
		intent.putExtra("tn", orderInfo);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, 10);
		return 0;
	}

	public static boolean installUPPayPlugin(Context context) {
		return false;
	}
}
