/*
 * Runnable that logs out through LoveGolfApplication with a null callback. ChatLoginResultCallback
 * posts it when loading chat data fails.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.EMCallBack;

class ChatLogoutTask implements Runnable {

	final EMCallBack owner;

	ChatLogoutTask(EMCallBack owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		LoveGolfApplication.getInstance().logout(null);
	}
}
