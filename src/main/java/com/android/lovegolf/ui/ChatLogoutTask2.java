/*
 * Runnable that logs the application out of chat, passing a null callback, so no result is
 * reported back.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;

class ChatLogoutTask2 implements Runnable {

    final ChatLoginListener2 listener;
    ChatLogoutTask2(ChatLoginListener2 listener) {
    	this.listener = listener;
    }

    @Override
    public void run() {
        LoveGolfApplication.getInstance().logout(null);
    }

}
