/*
 * Runnable that logs in to chat with the stored phone number and a fixed password, and hands the
 * result to ChatLoginListener2.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.chat.EMChatManager;

class ChatLoginTask2 implements Runnable {

	final SaleGoodsActivity activity;
	
	ChatLoginTask2(SaleGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			EMChatManager.getInstance().login(LoveGolfApplication.getTel(), "123456",
					new ChatLoginListener2(this));
		} catch (Exception e) {
			// An exception thrown by login itself is swallowed here, with no log and no message.
			return;
		}
	}
	
	
}
