/*
 * Runnable with an empty run method; it only stores a ChatLoginListener2 reference.
 */
package com.android.lovegolf.ui;

class ChatLoginNoopTask3 implements Runnable {

	final ChatLoginListener2 listener;
    ChatLoginNoopTask3(ChatLoginListener2 listener) {
    	this.listener = listener;
    }

    @Override
    public void run() {
        
    }

}
