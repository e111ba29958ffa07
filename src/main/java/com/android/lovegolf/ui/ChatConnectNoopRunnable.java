/*
 * Empty task: run does nothing, and the stored ChatLoginCallback is not read by it.
 */
package com.android.lovegolf.ui;

class ChatConnectNoopRunnable implements Runnable {
	final ChatLoginCallback owner;

	ChatConnectNoopRunnable(ChatLoginCallback chatLoginCallback) {
		this.owner = chatLoginCallback;
	}

	@Override
	public void run() {
	}
}
