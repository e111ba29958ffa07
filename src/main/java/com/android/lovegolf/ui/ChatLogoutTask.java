package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;

class ChatLogoutTask implements Runnable {

	final ChatLoginResultCallback owner;

	ChatLogoutTask(ChatLoginResultCallback chatLoginResultCallback) {
		owner = chatLoginResultCallback;
	}

	@Override
	public void run() {
		LoveGolfApplication.getInstance().logout(null);
	}
}
