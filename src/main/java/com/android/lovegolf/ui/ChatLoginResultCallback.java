/*
 * Chat login callback created by ChatLoginTask, reaching LoginActivity through owner.activity. On
 * success it loads local groups and conversations, has the activity load its chat data, then
 * updates the user's nickname. A failure while loading logs the user out on the UI thread and
 * skips the nickname step.
 */
package com.android.lovegolf.ui;

import android.util.Log;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class ChatLoginResultCallback implements EMCallBack {

	final ChatLoginTask owner;

	ChatLoginResultCallback(ChatLoginTask chatLoginTask) {
		owner = chatLoginTask;
	}

	@Override
	public void onSuccess() {
		
		owner.activity.runOnUiThread(new ChatLoginNoopTask(this));

		try {
			// ** manually load all local groups and conversations
			EMGroupManager.getInstance().loadAllGroups();
			EMChatManager.getInstance().loadAllConversations();
			// 处理好友和群组
			owner.activity.loadChatData();
		} catch (Exception e) {
			e.printStackTrace();
			owner.activity.runOnUiThread(new ChatLogoutTask(this));
			return;
		}
		// 更新当前用户的nickname
		boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(LoveGolfApplication.getUserNick().trim());
		if (!updatenick) {
			Log.e("LoginActivity", "update current user nick fail");
		}
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onError(final int code, final String message) {
		// Errors post only an empty task, so the user sees nothing.
		owner.activity.runOnUiThread(new ChatLoginNoopTask(this));
	}
}
