/*
 * Negative-button handler for the remove-member dialog: it only dismisses the dialog, so no
 * request is sent and the team list stays as it was.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

/**
 * 取消移出队员
 */
class CancelMemberDialogListener implements DialogInterface.OnClickListener {
	final MyTeamMemberActivity activity;

	CancelMemberDialogListener(MyTeamMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
