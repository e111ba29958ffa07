/*
 * Reads incoming SMS for RegisteredActivity, pulls a code from each body with extractCode, and
 * passes it to the UI through smsHandler.
 */
package com.android.lovegolf.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

class RegisteredSmsReceiver extends BroadcastReceiver {
    final RegisteredActivity activity;

    RegisteredSmsReceiver(RegisteredActivity registeredActivity) {
        activity = registeredActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle b = intent.getExtras();
        // Each PDU in the pdus extra is decoded as its own message, so a later message with a code
        // overwrites resetPhone.
        Object[] objs = (Object[]) b.get("pdus");
        for (Object obj : objs) {
            byte[] smsByte = (byte[]) obj;
            String body = "";
            String from = "";
            SmsMessage sms = SmsMessage.createFromPdu(smsByte);
            body = sms.getMessageBody();
            from = sms.getOriginatingAddress();
            Log.d("logo", "from     " + from);
            // Messages with no sender address are skipped, as are bodies where extractCode finds
            // nothing.
            if (!TextUtils.isEmpty(from)) {
                String code = activity.extractCode(body);
                if (!TextUtils.isEmpty(code)) {
                    activity.resetPhone = code;
                    // The code is stored first; message 1 then has RegisteredMessageHandler copy
                    // it into codeInput.
                    activity.smsHandler.sendEmptyMessage(1);
                }
            }
        }
    }
}
