/*
 * A Runnable tied to a ChatLoginCallback5 whose run method is empty, so it performs no work.
 */
package com.android.lovegolf.ui;

class ChatLoginNoOpTask implements Runnable {
    final ChatLoginCallback5 callback;


    
    ChatLoginNoOpTask(ChatLoginCallback5 chatlogincallback5)
    {
        callback = chatlogincallback5;
    }

    public void run()
    {
    }
}
