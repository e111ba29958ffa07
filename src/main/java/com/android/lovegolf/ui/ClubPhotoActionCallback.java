/*
 * After a photo request, a 200 reply reloads the activity's photos and then toasts the server's
 * reason text. A parsed failure only toasts the reason, and a null parse result is ignored.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubPhotoActionCallback extends AjaxCallback<String> {
    final ClubPhotoActivity activity;

    ClubPhotoActionCallback(ClubPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String response, AjaxStatus status) {
		// Unlike several other callbacks here, super.callback is not called before the reply is
		// parsed.
		final CallResponse result = HttpResponseHelper.parseResponse(url, response, status);
		
		if (result == null || result.getStatus() != 200) {			
			//显示出错信息
			if(result != null){
				Toast.makeText(activity, result.getStatusReson(), Toast.LENGTH_SHORT).show();
			}
		} else {
			//重新加载
			activity.loadPhotos();
			Toast.makeText(activity, result.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
    }
    
    
}
