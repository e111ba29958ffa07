/*
 * Receives messages on its Looper and copies the activity's password field into smsInput; the
 * message contents are ignored.
 */
package com.android.lovegolf.ui;

import android.os.Handler;
import android.os.Message;

class BendtTelUpdateHandler extends Handler {
	final BendtTelActivity activity;

	BendtTelUpdateHandler(BendtTelActivity bendtTelActivity) {
		this.activity = bendtTelActivity;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		activity.smsInput.setText(activity.password);
	}
}
