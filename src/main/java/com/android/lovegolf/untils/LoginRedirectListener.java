/*
 * Opens the login screen from the activity last passed to NewVersionDialog.showNewVersionDialog,
 * so that method must have run first.
 */
package com.android.lovegolf.untils;

import android.content.DialogInterface;
import android.content.Intent;

import com.android.lovegolf.ui.LoginActivity;

class LoginRedirectListener implements DialogInterface.OnClickListener{
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent gotoIntent = new Intent(NewVersionDialog.currentActivity,
				LoginActivity.class);
		NewVersionDialog.currentActivity.startActivity(gotoIntent);
	}
}
