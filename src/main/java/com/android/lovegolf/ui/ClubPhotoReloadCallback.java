/*
 * On a 200 reply it reloads the activity's photos and toasts the server's reason text. A parsed
 * non-200 reply only toasts the reason, and a null parse result does nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubPhotoReloadCallback extends AjaxCallback<String> {
    final ClubPhotoActivity activity;

    ClubPhotoReloadCallback(ClubPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String response, AjaxStatus status) {
		final CallResponse result = HttpResponseHelper.parseResponse(url, response, status);
		
		if (result == null || result.getStatus() != 200) {			
			//显示出错信息
			if(result != null){
				Toast.makeText(activity, result.getStatusReson(), Toast.LENGTH_SHORT).show();
			}
		} else {
			//重新加载
			activity.loadPhotos();
			// Success toasts getStatusReson too, so the server's message is shown whether the
			// request succeeded or failed.
			Toast.makeText(activity, result.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
    }
    
    
}
