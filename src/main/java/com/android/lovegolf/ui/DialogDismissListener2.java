/*
 * A dialog button handler that only dismisses its dialog and leaves all activity state unchanged.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener {
	final MyTeamCreateActivity activity;

	DialogDismissListener2(MyTeamCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
