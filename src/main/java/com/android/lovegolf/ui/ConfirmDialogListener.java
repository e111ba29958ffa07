/*
 * Dialog click handler that asks the UnionPay helper to install its payment plugin, using the
 * activity as the context, and then dismisses the dialog.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

import com.unionpay.UPPayAssistEx;

class ConfirmDialogListener implements android.content.DialogInterface.OnClickListener {
	final PlatformPayClubActivity activity;

	ConfirmDialogListener(PlatformPayClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 银联支付
		UPPayAssistEx.installUPPayPlugin(activity);
		dialog.dismiss();
	}
}
