/*
 * Shows a short toast made of the Login_failed string followed directly by the error message
 * passed in, with no separator, using the application context.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

class ChatLoginErrorToastRunnable implements Runnable {
	final ChatLoginListener owner;
	private final String message;

	ChatLoginErrorToastRunnable(ChatLoginListener chatLoginListener, String paramString) {
		this.owner = chatLoginListener;
		this.message = paramString;
	}

	@Override
	public void run() {
		Toast.makeText(this.owner.activity.getApplicationContext(),
				this.owner.activity.getString(R.string.Login_failed)+ this.message, Toast.LENGTH_SHORT)
				.show();
	}
}
