/*
 * A Runnable that shows a short toast through the splash activity's application context. The toast
 * text is the Login_failed string followed by the message given at construction.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

class LoginErrorToast2 implements Runnable {
    final SplashChatLoginCallback callback;
	private final String message;

    LoginErrorToast2(SplashChatLoginCallback splashchatlogincallback, String message)
    {
    	this.message = message;
        callback = splashchatlogincallback;
        
    }

    public void run()
    {
        Toast.makeText(callback.activity.getApplicationContext(), (new StringBuilder(String.valueOf(callback.activity.getString(R.string.Login_failed)))).append(message).toString(), Toast.LENGTH_SHORT).show();
    }
}
