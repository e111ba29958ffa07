/*
 * Runnable that calls LoginActivity.checkLogin when run.
 */
package com.android.lovegolf.ui;

class LoginFormTask implements Runnable {

	final LoginActivity activity;
	LoginFormTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.checkLogin();
	};
};
