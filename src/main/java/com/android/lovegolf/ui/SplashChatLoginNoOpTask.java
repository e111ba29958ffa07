/*
 * A Runnable that holds a SplashChatLoginCallback but has an empty run method, so running it does
 * nothing.
 */
package com.android.lovegolf.ui;

class SplashChatLoginNoOpTask implements Runnable
{
    final SplashChatLoginCallback callback;

    SplashChatLoginNoOpTask(SplashChatLoginCallback splashchatlogincallback)
    {
        callback = splashchatlogincallback;
        
    }

    public void run()
    {
    }
}
