/*
 * Opens LoginActivity and finishes AccountNotActivity, so pressing back from the login screen does
 * not return here.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

class GoToLoginClickListener implements View.OnClickListener {
	final AccountNotActivity activity;

	GoToLoginClickListener(AccountNotActivity accountNotActivity) {
		this.activity = accountNotActivity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
