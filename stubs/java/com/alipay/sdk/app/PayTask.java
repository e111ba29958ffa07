// Stand-in for the Alipay SDK's payment call (a billing service that cannot be had): every payment
// comes back unpaid, as if the user had left the cashier (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	public PayTask(Activity activity) {
	}

	/** 与真实 SDK 一样在调用线程上阻塞，返回 resultStatus={..};memo={..};result={..} */
	public String pay(String payInfo) {
		return "resultStatus={6001};memo={};result={}";
	}
}
