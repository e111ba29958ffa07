package com.android.lovegolf.ui;

class ChatLoginNoopTask implements Runnable {

	final ChatLoginCallback3 owner;

	ChatLoginNoopTask(ChatLoginCallback3 chatLoginCallback3) {
		owner = chatLoginCallback3;
	}

	@Override
	public void run() {
	}
}
