/*
 * A Handler tied to CoachAccountActivity; handleMessage reads each message's what code and takes
 * no action on it.
 */
package com.android.lovegolf.ui;

import android.os.Handler;
import android.os.Message;

class CoachAccountHandler
  extends Handler
{
  final CoachAccountActivity activity;
  
  CoachAccountHandler(CoachAccountActivity paramCoachAccountActivity)
  {
    this.activity = paramCoachAccountActivity;
  }
  
  public void handleMessage(Message paramMessage)
  {
    int i = paramMessage.what;
  }
}
