/*
 * Handles the result of a chat login made from the sale-goods screen. On success it stores the
 * chat id and password and loads groups and conversations, then starts contact sync. On error it
 * shows the server message.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class ChatLoginCallback4 implements EMCallBack {

	final SaleGoodsActivity activity;
	
	ChatLoginCallback4(SaleGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
			// The chat id is set to the phone number, and a fixed password is stored along with
			// it.
			LoveGolfApplication.getInstance().setHxId(LoveGolfApplication.getTel());
			LoveGolfApplication.getInstance().setPassword("123456");
			// Each step that touches the UI goes through runOnUiThread, so it runs on the UI
			// thread whichever thread delivers the callback.
			activity.runOnUiThread(new ChatLoginNoopTask(this));
			try {
				EMGroupManager.getInstance().loadAllGroups();
				EMChatManager.getInstance().loadAllConversations();

			} catch (Exception e) {
				e.printStackTrace();
				// If loading groups or conversations throws, a failure toast is shown and
				// startContactSync is skipped.
				activity.runOnUiThread(new ChatLoginFailToast(activity));
				return;
			}

			activity.startContactSync();
	}

	@Override
	public void onProgress(int progress, String status) {

	}

	@Override
	public void onError(final int code, final String message) {
		activity.runOnUiThread(new ChatLoginErrorToast(activity, message));
	}
	

	
}
