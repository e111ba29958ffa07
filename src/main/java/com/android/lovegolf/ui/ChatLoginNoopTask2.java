/*
 * Runnable whose run does nothing; it only holds a ChatLoginCallback4 reference.
 */
package com.android.lovegolf.ui;

class ChatLoginNoopTask2 implements Runnable {

    final ChatLoginCallback4 callback;

    ChatLoginNoopTask2(ChatLoginCallback4 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        
    }

}
