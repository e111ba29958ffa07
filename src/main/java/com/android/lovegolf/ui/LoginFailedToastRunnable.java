/*
 * Shows login_failure_failed as a long toast, using the application context of the activity held
 * by the listener.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

class LoginFailedToastRunnable implements Runnable {
	final ChatLoginListener owner;

	LoginFailedToastRunnable(ChatLoginListener chatLoginListener) {
		this.owner = chatLoginListener;
	}

	@Override
	public void run() {
		Toast.makeText(this.owner.activity.getApplicationContext(),
				R.string.login_failure_failed, Toast.LENGTH_LONG).show();
	}
}
