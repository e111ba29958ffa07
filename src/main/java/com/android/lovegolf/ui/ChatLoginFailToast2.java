/*
 * Runnable that shows a long toast with the login-failure string, using the callback's activity
 * context.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

class ChatLoginFailToast2 implements Runnable {

    final ChatLoginCallback4 callback;

    ChatLoginFailToast2(ChatLoginCallback4 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity.getApplicationContext(), R.string.login_failure_failed, Toast.LENGTH_LONG).show();
    }

}
