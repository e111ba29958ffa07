// Stand-in for the Alipay SDK's PayTask (a billing service, which cannot be had): pay() takes the
// signed order string and answers as Alipay does for an order that is not paid. It never pays.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	public PayTask(Activity activity) {
	}

	/** Blocks like the real call (it runs on a worker thread); the answer is always "not paid". */
	public String pay(String orderInfo) {
		return "resultStatus={4000};memo={not paid: no Alipay on this machine};result={}";
	}
}
