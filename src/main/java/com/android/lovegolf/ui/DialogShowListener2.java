/*
 * Runs once the dialog is shown, so the date picker's fixDialogDimens call happens after the
 * dialog is on screen.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class DialogShowListener2 implements DialogInterface.OnShowListener{

	final MyTeamCreateActivity activity;

	DialogShowListener2(MyTeamCreateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onShow(DialogInterface dialog) {
		activity.datePicker.fixDialogDimens();
	}

}
