/*
 * Runnable that uploads local photos, then sends the activity's handler a message holding a fixed
 * text under the key "value", and finally hides the loading indicator.
 */
package com.android.lovegolf.ui;

import android.os.Bundle;
import android.os.Message;

class ClubPhotoLoadTask implements Runnable {
    final ClubPhotoActivity activity;

    ClubPhotoLoadTask(ClubPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uploadLocalPhotos();
        
        Message msg = new Message();  
        Bundle data = new Bundle();  
        data.putString("value", "请求结果");  
        msg.setData(data);

        activity.handler.sendMessage(msg);  
        activity.hideLoading();
    }
}
