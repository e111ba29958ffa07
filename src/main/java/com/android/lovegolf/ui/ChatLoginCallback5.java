/*
 * Handles the result of the chat login that ChatLoginTask3 starts. On success it posts
 * ChatLoginNoopTask to the UI thread, then loads all groups, conversations and the splash
 * activity's contacts, and finally sets the user's nickname. onError posts the same task and does
 * nothing else.
 */
package com.android.lovegolf.ui;

import android.util.Log;

import com.android.lovegolf.base.LoveGolfApplication;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class ChatLoginCallback5 implements EMCallBack {
    final ChatLoginTask3 task;


    ChatLoginCallback5(ChatLoginTask3 chatlogintask3)
    {
        task = chatlogintask3;
    }

    public void onSuccess()
    {
        task.activity.runOnUiThread(new ChatLoginNoopTask(this));
        try
        {
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
            task.activity.loadContacts();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            task.activity.runOnUiThread(new ChatLogoutTask(this));
            // Returning here skips the nickname update, so a load failure hands control to
            // ChatLogoutTask on the UI thread without touching the nickname.
            return;
        }
        if(!EMChatManager.getInstance().updateCurrentUserNick(LoveGolfApplication.getUserNick().trim()))
        {
            // A failed nickname update is only logged and does not undo the login.
            Log.e("LoginActivity", "update current user nick fail");
        }
    }

    public void onProgress(int i, String s)
    {
    }

    public void onError(int i, String s)
    {
        task.activity.runOnUiThread(new ChatLoginNoopTask(this));
    }
}
