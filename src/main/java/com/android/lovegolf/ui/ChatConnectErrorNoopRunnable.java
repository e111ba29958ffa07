/*
 * Empty task: run does nothing and never reads the ChatLoginCallback it stores.
 */
package com.android.lovegolf.ui;

class ChatConnectErrorNoopRunnable implements Runnable {
	final ChatLoginCallback owner;

	ChatConnectErrorNoopRunnable(ChatLoginCallback chatLoginCallback) {
		this.owner = chatLoginCallback;
	}

	@Override
	public void run() {
	}
}
