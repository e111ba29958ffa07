/*
 * A Runnable that logs the whole application out through LoveGolfApplication when it runs, passing
 * null as the logout callback.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;

class ChatLogoutTask3 implements Runnable {
    final ChatLoginCallback5 callback;

    ChatLogoutTask3(ChatLoginCallback5 chatlogincallback5)
    {
        callback = chatlogincallback5;
    }

    public void run()
    {
        LoveGolfApplication.getInstance().logout(null);
    }
}
