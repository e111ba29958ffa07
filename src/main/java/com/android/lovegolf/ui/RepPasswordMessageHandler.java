/*
 * Copies the code found by RepPasswordSmsReceiver, held in resetPhone, into codeInput on the
 * handler's thread. The message contents are ignored.
 */
package com.android.lovegolf.ui;

import android.os.Handler;
import android.os.Message;

class RepPasswordMessageHandler extends Handler {
    final RepPasswordActivity activity;

    RepPasswordMessageHandler(RepPasswordActivity repPasswordActivity) {
        activity = repPasswordActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.codeInput.setText(activity.resetPhone);
    }
}
