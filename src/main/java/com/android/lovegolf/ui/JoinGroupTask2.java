/*
 * A Runnable that joins the chat group whose id is stored as LoveGolfApplication's hxlt value. A
 * failed join is logged with its exception and does not propagate.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.chat.EMGroupManager;

import android.util.Log;

class JoinGroupTask2 implements Runnable {
    final SplashActivity activity;


    JoinGroupTask2(SplashActivity splashactivity)
    {
        activity = splashactivity;
    }

    public void run()
    {
        try
        {
        	EMGroupManager.getInstance().joinGroup(LoveGolfApplication.getHxlt());
        }
        catch(Exception exception)
        {
            Log.e("JoinGroupTask2", "joinGroup failed", exception);
        }
    }
}
