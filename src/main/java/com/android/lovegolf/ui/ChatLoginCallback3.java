/*
 * Chat-server login callback for LoginActivity. On success it records the chat id and password,
 * loads local groups and conversations, then calls onChatLoginSuccess. A load failure or a login
 * error ends in a toast instead. Toasts are posted with runOnUiThread so they run on the UI
 * thread, whatever thread calls back.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class ChatLoginCallback3 implements EMCallBack {

	final LoginActivity activity;
	ChatLoginCallback3(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		// The chat id is the phone number held by LoveGolfApplication.
		LoveGolfApplication.getInstance().setHxId(LoveGolfApplication.getTel());
		LoveGolfApplication.getInstance().setPassword("123456");

		
		
		activity.runOnUiThread(new ChatLoginNoopTask(this));
		try {
			// ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
			EMGroupManager.getInstance().loadAllGroups();
			EMChatManager.getInstance().loadAllConversations();
			
		} catch (Exception e) {
			e.printStackTrace();
			// Returning here skips onChatLoginSuccess.
			activity.runOnUiThread(new ChatLoginFailToast(activity));
			return;
		}
		
		activity.onChatLoginSuccess();
	}

	@Override
	public void onProgress(int progress, String status) {
		
	}

	@Override
	public void onError(final int code, final String error) {
		
		activity.runOnUiThread(new ChatLoginErrorToast(activity, error));
	}
}
