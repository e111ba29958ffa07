/*
 * Chat SDK callback for the login started from BendtTelActivity. On success it records the chat id
 * and password in the application, loads groups and conversations, and then starts contact sync.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class ChatLoginListener implements EMCallBack {
	final BendtTelActivity activity;

	ChatLoginListener(BendtTelActivity bendtTelActivity) {
		this.activity = bendtTelActivity;
	}

	@Override
	public void onError(int paramInt, String paramString){
		activity.runOnUiThread(new ChatLoginErrorToast(activity, paramString));
	}

	@Override
	public void onProgress(int paramInt, String paramString) {
	}

	@Override
	public void onSuccess() {
		// The chat id is the phone number from LoveGolfApplication.getTel(), which
		// LoginSuccessCallback sets from the server reply.
		LoveGolfApplication.getInstance().setHxId(LoveGolfApplication.getTel());
		LoveGolfApplication.getInstance().setPassword("123456");
		activity.runOnUiThread(new ChatLoginNoopTask(this));
		// A load failure posts ChatLoginFailToast and returns, so startContactSync never runs for
		// this login.
		try {
			EMGroupManager.getInstance().loadAllGroups();
			EMChatManager.getInstance().loadAllConversations();
		} catch (Exception localException) {
			localException.printStackTrace();
			activity.runOnUiThread(new ChatLoginFailToast(activity));
			return;
		}
		activity.startContactSync();
	}
}
