/*
 * Chat SDK login callback that, on success, loads groups, conversations and contacts and then
 * updates the user's nick. onError only posts ChatLoginNoopTask to the UI thread, and the error
 * code and message are dropped.
 */
package com.android.lovegolf.ui;

import android.util.Log;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class ChatLoginCallback implements EMCallBack {
	final ChatLoginRunnable owner;

	ChatLoginCallback(ChatLoginRunnable chatLoginRunnable) {
		this.owner = chatLoginRunnable;
	}

	@Override
	public void onError(int paramInt, String paramString) {
		this.owner.activity.runOnUiThread(new ChatLoginNoopTask(this));
	}

	@Override
	public void onProgress(int paramInt, String paramString) {
	}

	@Override
	public void onSuccess() {
		this.owner.activity.runOnUiThread(new ChatLoginNoopTask(this));
		// If any load step throws, ChatLogoutTask is posted to the UI thread and the method
		// returns, so the nick update below is skipped.
		try {
			EMGroupManager.getInstance().loadAllGroups();
			EMChatManager.getInstance().loadAllConversations();
			this.owner.activity.loadContacts();
		} catch (Exception localException) {
			localException.printStackTrace();
			this.owner.activity.runOnUiThread(new ChatLogoutTask(this));
			return;
		}
		// 更新当前用户的nick
		boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(
				LoveGolfApplication.getUserNick().trim());
		// A failed nick update is only logged, and the login still stands.
		if (!updatenick) {
			Log.e("LoginActivity", "update current user nick fail");
		}
	}
}
