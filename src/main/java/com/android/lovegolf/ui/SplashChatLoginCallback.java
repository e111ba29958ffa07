/*
 * Receives the splash screen's chat login result. On success it stores the phone number as the
 * chat id along with a fixed password on the application, loads groups and conversations, and then
 * starts contact sync. On error it shows a toast that carries the SDK's message.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class SplashChatLoginCallback implements EMCallBack {
    final SplashActivity activity;

    SplashChatLoginCallback(SplashActivity splashactivity)
    {
    	
        activity = splashactivity;
    }

    public void onSuccess()
    {   
    	LoveGolfApplication.getInstance().setHxId(LoveGolfApplication.getTel());
		LoveGolfApplication.getInstance().setPassword("123456");
        activity.runOnUiThread(new ChatLoginNoopTask(this));
        try
        {
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            activity.runOnUiThread(new ChatLoginFailToast(activity));
            // Returning here skips startContactSync, so contacts sync only after both loads
            // succeed. A failure instead shows ChatLoginFailToast.
            return;
        }
   		activity.startContactSync();
       
    }

    public void onProgress(int i, String s)
    {
    }

    public void onError(int i, String message)
    {
        activity.runOnUiThread(new ChatLoginErrorToast(activity, message));
    }

    
}
