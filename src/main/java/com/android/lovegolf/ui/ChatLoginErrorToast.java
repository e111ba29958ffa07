package com.android.lovegolf.ui;

import android.widget.Toast;

class ChatLoginErrorToast implements Runnable {

	final ChatLoginCallback3 owner;
	private final String message;

	ChatLoginErrorToast(ChatLoginCallback3 chatLoginCallback3, String message) {
		owner = chatLoginCallback3;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(owner.activity.getApplicationContext(), owner.activity.getString(R.string.Login_failed) + message, 0).show();
	}
}
