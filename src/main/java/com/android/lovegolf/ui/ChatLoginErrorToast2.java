/*
 * Runnable that shows a short toast: the login-failed string followed by the error message passed
 * in.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

class ChatLoginErrorToast2 implements Runnable {

    final ChatLoginCallback4 callback;

    private final String message;

    ChatLoginErrorToast2(ChatLoginCallback4 callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // The message is appended right after the resource string, with no separator.
        Toast.makeText(callback.activity.getApplicationContext(), callback.activity.getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
    }
}
