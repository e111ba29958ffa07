/*
 * Button that puts the update off: it only closes the prompt, so no download starts.
 */
package com.android.lovegolf.widgets;

import android.content.DialogInterface;

class LaterClickListener implements DialogInterface.OnClickListener {
	final AppUpdater owner;

	LaterClickListener(AppUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
