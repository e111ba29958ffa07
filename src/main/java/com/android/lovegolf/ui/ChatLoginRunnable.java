/*
 * Starts the chat SDK login with the stored phone number as the user name and a fixed password,
 * and the result arrives through ChatLoginCallback.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.chat.EMChatManager;

class ChatLoginRunnable implements Runnable {
	final BendtTelActivity activity;

	ChatLoginRunnable(BendtTelActivity bendtTelActivity) {
		this.activity = bendtTelActivity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		// Any exception thrown while starting the login is swallowed, so no callback reports it.
		try {
			System.currentTimeMillis();
			EMChatManager.getInstance().login(LoveGolfApplication.getTel(), "123456",
					new ChatLoginCallback(this));
			return;
		} catch (Exception localException) {
		}
	}
}
