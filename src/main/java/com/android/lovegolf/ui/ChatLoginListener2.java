/*
 * Handles the result of the login started by ChatLoginTask2. On success it loads groups and
 * conversations, syncs contacts, then updates the user's nickname. Any exception in the loading
 * steps posts a logout runnable instead.
 */
package com.android.lovegolf.ui;

import android.util.Log;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class ChatLoginListener2 implements EMCallBack  {

	final ChatLoginTask2 task;
	
	ChatLoginListener2(ChatLoginTask2 task) {
		this.task = task;
	}

	@Override
	public void onSuccess() {
		task.activity.runOnUiThread(new ChatLoginNoopTask(this));
		try {
		    EMGroupManager.getInstance().loadAllGroups();
	        EMChatManager.getInstance().loadAllConversations();
			// syncContacts sits inside the try, so if it throws, the code takes the logout path
			// and the nickname update is skipped.
			task.activity.syncContacts();
		} catch (Exception e) {
			e.printStackTrace();
			// The early return keeps the nickname update from running after a failed load.
			task.activity.runOnUiThread(new ChatLogoutTask(this));
			return;
		}
		// getUserNick() must be non-null; a failed nickname update is only logged.
		if (!EMChatManager.getInstance().updateCurrentUserNick(LoveGolfApplication.getUserNick().trim())) {
			Log.e("LoginActivity", "update current user nick fail");
		}
		

	}

	@Override
	public void onProgress(int i, String s) {

	}

	@Override
	public void onError(int i, String s) {
		// On error only an empty runnable is posted, so no message reaches the user.
		task.activity.runOnUiThread(new ChatLoginNoopTask(this));
	}
	
	

	
}
