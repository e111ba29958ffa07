/*
 * Negative button of the period delete dialog that PeriodItemLongClickListener builds; pressing it
 * only cancels the dialog, so no delete request is sent.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class CancelPeriodDialogListener implements
		DialogInterface.OnClickListener {

	final PeriodItemLongClickListener listener;

	CancelPeriodDialogListener(PeriodItemLongClickListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
