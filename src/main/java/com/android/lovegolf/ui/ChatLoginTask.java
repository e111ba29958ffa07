/*
 * Runnable that logs in to the chat server with the phone number from LoveGolfApplication and a
 * fixed password, the same one ChatLoginCallback3 records. The result goes to a
 * ChatLoginResultCallback, and exceptions from the login call are swallowed.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.chat.EMChatManager;

class ChatLoginTask implements Runnable {

	final LoginActivity activity;
	
	ChatLoginTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		try {
			System.currentTimeMillis();
			// 调用sdk登陆方法登陆聊天服务器
			EMChatManager.getInstance().login(LoveGolfApplication.getTel(), "123456", new ChatLoginResultCallback(this));
		} catch (Exception e) {

		}
	}
}
