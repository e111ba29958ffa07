/*
 * Handler that writes the "value" string from each received message's data bundle to the log under
 * the tag "mylog".
 */
package com.android.lovegolf.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class ClubPhotoLogHandler extends Handler {
    final ClubPhotoActivity activity;

    ClubPhotoLogHandler(ClubPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    	super.handleMessage(msg);
		Log.i("mylog", "请求结果为-->" + msg.getData().getString("value"));
    }

}
