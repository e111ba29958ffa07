/*
 * Runnable that calls LoginActivity.loadLoginInfo when run.
 */
package com.android.lovegolf.ui;

class LoginInitTask implements Runnable {

	final LoginActivity activity;
	LoginInitTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadLoginInfo();
	}
}
