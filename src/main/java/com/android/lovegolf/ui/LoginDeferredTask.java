/*
 * Runnable that calls LoginActivity.loadChat when run.
 */
package com.android.lovegolf.ui;

class LoginDeferredTask implements Runnable {

	final LoginActivity activity;

	LoginDeferredTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadChat();
	}
}
