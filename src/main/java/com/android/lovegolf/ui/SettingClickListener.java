/*
 * Click handler for the account screen that opens SetActivity from that activity's context.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

class SettingClickListener implements View.OnClickListener {
	final AccountNotActivity activity;

	SettingClickListener(AccountNotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SetActivity.class));
	}
}
