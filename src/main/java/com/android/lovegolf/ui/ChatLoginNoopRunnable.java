/*
 * Does nothing when run; it only holds its ChatLoginListener.
 */
package com.android.lovegolf.ui;

class ChatLoginNoopRunnable implements Runnable {
	final ChatLoginListener owner;

	ChatLoginNoopRunnable(ChatLoginListener chatLoginListener) {
		this.owner = chatLoginListener;
	}

	@Override
	public void run() {
	}
}
