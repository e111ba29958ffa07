/*
 * Cancel button of the progress dialog: closes the dialog and raises the flag that the download
 * loop checks before stopping.
 */
package com.android.lovegolf.widgets;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener {
	final AppUpdater owner;

	CancelDownloadListener(AppUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.owner.cancelled = true;
	}
}
