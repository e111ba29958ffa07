/*
 * Pay click handler: stores the button's tag as the retry count, shows a blank spinner and runs
 * the activity on a new thread.
 */
package com.android.lovegolf.base;

import android.app.ProgressDialog;
import android.view.View;

/**
 * YLBaseActivity 的支付按钮：记下按钮的 tag，显示进度框，在线程里取交易流水号
 */
class PayButtonListener implements View.OnClickListener {

	final YLBaseActivity activity;

	PayButtonListener(YLBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The button's tag must hold an Integer.
		activity.retryCount = (Integer) v.getTag();
		activity.progressDialog = ProgressDialog.show(activity.context, "", "", true);
		new Thread(activity).start();
	}
}
