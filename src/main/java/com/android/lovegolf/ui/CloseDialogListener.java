/*
 * Dialog click handler that dismisses its dialog, no matter which button fired it.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class CloseDialogListener implements android.content.DialogInterface.OnClickListener {
	final PlatformPayClubActivity activity;

	CloseDialogListener(PlatformPayClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
