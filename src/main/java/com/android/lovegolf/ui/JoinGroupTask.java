/*
 * Joins the chat group given by LoveGolfApplication.getHxlt(). Any exception is printed and
 * dropped, so a failed join leaves the running thread unaffected.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.chat.EMGroupManager;

/**
 * 加入球会的聊天群
 */
class JoinGroupTask implements Runnable {
	final HomeActivity activity;

	JoinGroupTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			EMGroupManager.getInstance().joinGroup(LoveGolfApplication.getHxlt());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
