/*
 * Reads incoming SMS PDUs and, for each message that has a sender, asks the activity to extract a
 * verification code. A found code is stored in activity.password, and smsHandler is signalled so
 * BendtTelUpdateHandler can copy it into smsInput.
 */
package com.android.lovegolf.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

class SmsReceiver2  extends BroadcastReceiver {
	final BendtTelActivity activity;

	SmsReceiver2(BendtTelActivity bendtTelActivity) {
		this.activity = bendtTelActivity;
	}
  @Override
  public void onReceive(Context paramContext, Intent paramIntent) {
    Object[] arrayOfObject1 = (Object[])paramIntent.getExtras().get("pdus");
    for (Object arrayOfObject2 : arrayOfObject1) {
    	SmsMessage sms = SmsMessage.createFromPdu((byte[]) arrayOfObject2);
    	String message = sms.getMessageBody();
    	Log.d("logo", "message received");
    	String from = sms.getOriginatingAddress();
    	Log.d("logo", "from     " + from);
    	// Messages with an empty sender are skipped, and a message whose extracted code is empty
    	// changes nothing.
    	if(!TextUtils.isEmpty(from)) {
    		String code = activity.extractSmsCode(message);
    		if(!TextUtils.isEmpty(code)){
    			activity.password = code;
    			activity.smsHandler.sendEmptyMessage(1);
    		}
    	}
  }
 }
}
