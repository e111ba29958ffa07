/*
 * Runnable bound to a ChatLoginResultCallback. Its run method has an empty body.
 */
package com.android.lovegolf.ui;

class ChatLoginSuccessTask implements Runnable {

	final ChatLoginResultCallback owner;

	ChatLoginSuccessTask(ChatLoginResultCallback chatLoginResultCallback) {
		owner = chatLoginResultCallback;
	}

	@Override
	public void run() {
	}
}
