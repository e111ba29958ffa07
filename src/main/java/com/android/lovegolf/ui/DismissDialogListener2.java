package com.android.lovegolf.ui;

import android.content.DialogInterface;

class DismissDialogListener2 implements android.content.DialogInterface.OnClickListener {
	final PlatformPayClubActivity activity;

	DismissDialogListener2(PlatformPayClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
