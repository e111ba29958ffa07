package com.android.lovegolf.ui;

import android.widget.Toast;

class ChatLoginFailToast implements Runnable {

	final ChatLoginCallback3 owner;

	ChatLoginFailToast(ChatLoginCallback3 chatLoginCallback3) {
		owner = chatLoginCallback3;
	}

	@Override
	public void run() {
		Toast.makeText(owner.activity.getApplicationContext(), R.string.login_failure_failed, Toast.LENGTH_LONG).show();
	}
}
