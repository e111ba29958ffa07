/*
 * Runnable with an empty run; it just keeps a ChatLoginListener2 reference.
 */
package com.android.lovegolf.ui;

class ChatLoginNoopTask22 implements Runnable {

	final ChatLoginListener2 listener;
	ChatLoginNoopTask22(ChatLoginListener2 listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		
	}

}
