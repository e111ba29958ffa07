/*
 * Negative button of the site delete dialog that ScreenItemLongClickListener builds; pressing it
 * only cancels the dialog, so no delete request is sent.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class CancelScreenDialogListener implements
		DialogInterface.OnClickListener {

	final ScreenItemLongClickListener listener;

	CancelScreenDialogListener(ScreenItemLongClickListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
