// Stand-in for the Alipay SDK's payment task (a payment service that cannot be had): pay() opens
// no cashier and always answers that the order was not paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	public PayTask(Activity activity) {
	}

	/** Answers in the form PayResult reads: resultStatus={code};memo={text};result={text}. */
	public String pay(String orderInfo) {
		return "resultStatus={6001};memo={not paid: payment stand-in};result={}";
	}
}
