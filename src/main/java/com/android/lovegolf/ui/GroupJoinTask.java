/*
 * Runnable that joins the chat group whose id LoveGolfApplication.getHxlt holds; the login
 * callbacks set that id from the profile. Any exception is printed and dropped.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.chat.EMGroupManager;

class GroupJoinTask implements Runnable {

	final LoginActivity activity;
	
	GroupJoinTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		try {
			// 加入群租
			EMGroupManager.getInstance().joinGroup(LoveGolfApplication.getHxlt());
		} catch (Exception e) {
			e.printStackTrace();

		}
	}
}
