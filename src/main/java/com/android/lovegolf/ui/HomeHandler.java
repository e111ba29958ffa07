/*
 * Receives messages for HomeActivity on the handler's thread and reads each message's what code
 * into a local variable.
 */
package com.android.lovegolf.ui;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler{

	final HomeActivity homeActivity;
	
	HomeHandler(HomeActivity paramHomeActivity)
  	{
	this.homeActivity = paramHomeActivity;
  	}
  
  public void handleMessage(Message paramMessage)
  {
    int i = paramMessage.what;
  }
}
