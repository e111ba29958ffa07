/*
 * Runnable bound to a ChatLoginResultCallback. Its run method has an empty body.
 */
package com.android.lovegolf.ui;

class ChatLoginErrorTask implements Runnable {

	final ChatLoginResultCallback owner;

	ChatLoginErrorTask(ChatLoginResultCallback chatLoginResultCallback) {
		owner = chatLoginResultCallback;
	}

	@Override
	public void run() {
	}
}
