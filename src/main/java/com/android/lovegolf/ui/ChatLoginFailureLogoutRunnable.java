/*
 * Logs the user out through LoveGolfApplication, passing null as the logout callback argument.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;

class ChatLoginFailureLogoutRunnable implements Runnable {
	final ChatLoginCallback owner;

	ChatLoginFailureLogoutRunnable(ChatLoginCallback chatLoginCallback) {
		this.owner = chatLoginCallback;
	}

	@Override
	public void run() {
		LoveGolfApplication.getInstance().logout(null);
	}
}
