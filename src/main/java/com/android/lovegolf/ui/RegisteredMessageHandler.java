/*
 * Copies the code found by RegisteredSmsReceiver, held in resetPhone, into codeInput on the
 * handler's thread. The message contents are ignored.
 */
package com.android.lovegolf.ui;

import android.os.Handler;
import android.os.Message;

class RegisteredMessageHandler extends Handler {
    final RegisteredActivity activity;

    RegisteredMessageHandler(RegisteredActivity registeredActivity) {
        activity = registeredActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.codeInput.setText(activity.resetPhone);
    }
}
