/*
 * Dialog button listener that dismisses its dialog and leaves the PayingPlatformPayActivity
 * untouched; unlike cancel, dismiss does not notify an OnCancelListener.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener{
	final PayingPlatformPayActivity activity;
	DismissDialogClickListener(PayingPlatformPayActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
