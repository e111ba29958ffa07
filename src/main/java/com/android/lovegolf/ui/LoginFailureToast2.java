/*
 * A Runnable that shows the login_failure_failed string as a long toast, using the application
 * context of the callback's splash activity.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

class LoginFailureToast2
    implements Runnable
{
    final SplashChatLoginCallback callback;


    LoginFailureToast2(SplashChatLoginCallback splashchatlogincallback)
    {
        callback = splashchatlogincallback;
        
    }

    public void run()
    {
        Toast.makeText(callback.activity.getApplicationContext(), R.string.login_failure_failed, Toast.LENGTH_LONG).show();
    }
}
