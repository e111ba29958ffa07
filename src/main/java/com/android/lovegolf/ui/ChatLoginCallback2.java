/*
 * Chat SDK login callback for the home screen; onProgress and onError are empty, so only a
 * successful login has any effect.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

/**
 * 首页的聊天登录：成功后记下聊天账号，加载群组和会话，再在后台同步好友
 */
class ChatLoginCallback2 implements EMCallBack {
	final HomeActivity activity;

	ChatLoginCallback2(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		// The chat id stored is the user's phone number, and the password saved next is a fixed
		// value, not one the user entered.
		LoveGolfApplication.getInstance().setHxId(activity.userTel);
		LoveGolfApplication.getInstance().setPassword("123456");
		EMGroupManager.getInstance().loadAllGroups();
		EMChatManager.getInstance().loadAllConversations();
		// Friend syncing starts only after groups and conversations have been loaded locally.
		activity.syncInBackground();
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onError(int code, String message) {
	}
}
