/*
 * Download button of the update prompt: closes the prompt, then opens the progress dialog, which
 * starts the download.
 */
package com.android.lovegolf.widgets;

import android.content.DialogInterface;

class ConfirmDownloadListener implements DialogInterface.OnClickListener {
	final AppUpdater owner;

	ConfirmDownloadListener(AppUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.owner.showProgressDialog();
	}
}
