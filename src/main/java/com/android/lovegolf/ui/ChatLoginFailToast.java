/*
 * Runnable that shows the login_failure_failed string as a long toast through the activity's
 * application context. ChatLoginCallback3 posts it when loading groups or conversations fails.
 */
package com.android.lovegolf.ui;

import android.app.Activity;
import android.widget.Toast;

class ChatLoginFailToast implements Runnable {

	final Activity activity;

	ChatLoginFailToast(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Toast.makeText(activity.getApplicationContext(), R.string.login_failure_failed, Toast.LENGTH_LONG).show();
	}
}
