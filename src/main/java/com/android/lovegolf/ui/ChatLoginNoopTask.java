/*
 * Runnable holding an EMCallBack reference. Its run method has an empty body.
 */
package com.android.lovegolf.ui;

import com.easemob.EMCallBack;

class ChatLoginNoopTask implements Runnable {

	final EMCallBack owner;

	ChatLoginNoopTask(EMCallBack owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
	}
}
