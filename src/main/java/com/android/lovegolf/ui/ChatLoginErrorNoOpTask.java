/*
 * A Runnable that stores a ChatLoginCallback5 but has an empty run body, so running it does no
 * work.
 */
package com.android.lovegolf.ui;

class ChatLoginErrorNoOpTask implements Runnable {
    final ChatLoginCallback5 callback;

    
    ChatLoginErrorNoOpTask(ChatLoginCallback5 chatlogincallback5)
    {
        callback = chatlogincallback5;
    }

    public void run()
    {
    }
}
