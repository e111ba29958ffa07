/*
 * Dialog button handler that closes the payment result dialog and takes no other action.
 */
package com.android.lovegolf.base;

import android.content.DialogInterface;

/**
 * YLBaseActivity 支付结果通知的“确定”：关闭对话框
 */
class PayResultDialogListener implements DialogInterface.OnClickListener {

	final YLBaseActivity activity;

	PayResultDialogListener(YLBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
