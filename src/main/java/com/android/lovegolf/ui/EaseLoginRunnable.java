/*
 * Runs HomeActivity's contact sync, printing and dropping an EaseMobException so the running
 * thread carries on.
 */
package com.android.lovegolf.ui;

import com.easemob.exceptions.EaseMobException;

/**
 * 聊天登录后在后台同步好友、黑名单和群组
 */
class EaseLoginRunnable implements Runnable {
	final HomeActivity activity;

	EaseLoginRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.syncContactList();
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}
}
