/*
 * Dialog button listener that cancels the dialog it belongs to; onClick never uses the
 * OrderClubActivity it holds.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener{
	final OrderClubActivity activity;
	CancelDialogClickListener(OrderClubActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
