/*
 * Runnable that shows a short toast: the Login_failed string followed directly by the given
 * message. It is meant to be posted to the UI thread with runOnUiThread.
 */
package com.android.lovegolf.ui;

import android.app.Activity;
import android.widget.Toast;

class ChatLoginErrorToast implements Runnable {

	final Activity activity;
	private final String message;

	ChatLoginErrorToast(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
	}
}
