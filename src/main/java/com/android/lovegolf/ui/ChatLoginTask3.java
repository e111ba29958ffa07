/*
 * A Runnable that starts the chat-service login for the splash activity, using the stored phone
 * number as the user name and a ChatLoginCallback5 to receive the outcome.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.chat.EMChatManager;

class ChatLoginTask3 implements Runnable {
    final SplashActivity activity;


    ChatLoginTask3(SplashActivity splashactivity)
    {
        activity = splashactivity;
    }

    public void run()
    {
        try
        {
            EMChatManager.getInstance().login(LoveGolfApplication.getTel(), "123456", new ChatLoginCallback5(this));
        }
        catch(Exception exception) { }
    }
}
