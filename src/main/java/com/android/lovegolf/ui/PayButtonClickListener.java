/*
 * Starts a payment attempt. The clicked view's Integer tag goes into activity.status, a progress
 * dialog opens, and the activity's own run method executes on a new background thread.
 */
package com.android.lovegolf.ui;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

class PayButtonClickListener implements View.OnClickListener {
	final PlatformPayClubActivity activity;

	PayButtonClickListener(PlatformPayClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Log.e("PayDemo", " " + arg0.getTag());
		// Set before the thread starts, so run sees this button's value.
		activity.status = (Integer) arg0.getTag();
		activity.progressDialog = ProgressDialog.show(activity.context, "", "", true);
		Thread thread = new Thread(activity);
		thread.start();
	}
}
