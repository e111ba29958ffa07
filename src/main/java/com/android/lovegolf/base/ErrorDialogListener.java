/*
 * Dialog button handler that closes the dialog it belongs to and does nothing else.
 */
package com.android.lovegolf.base;

import android.content.DialogInterface;

/**
 * YLBaseActivity 网络错误提示的“确定”：关闭对话框
 */
class ErrorDialogListener implements DialogInterface.OnClickListener {

	final YLBaseActivity activity;

	ErrorDialogListener(YLBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
