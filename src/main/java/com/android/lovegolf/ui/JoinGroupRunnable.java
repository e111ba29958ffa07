/*
 * Joins the chat group whose id is LoveGolfApplication.getHxlt(), a value LoginSuccessCallback
 * sets from the server login reply.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.chat.EMGroupManager;

import android.util.Log;

class JoinGroupRunnable implements Runnable {
	final BendtTelActivity activity;

	JoinGroupRunnable(BendtTelActivity bendtTelActivity) {
		this.activity = bendtTelActivity;
	}

	@Override
	public void run() {
		// Failures are logged and not rethrown, so the caller never sees them.
		try {
			EMGroupManager.getInstance().joinGroup(LoveGolfApplication.getHxlt());
			return;
		} catch (Exception localException) {
			Log.e("JoinGroupRunnable", "joinGroup failed", localException);
		}
	}
}
