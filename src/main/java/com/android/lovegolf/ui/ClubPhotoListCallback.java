/*
 * Shows the photos returned for the club photo screen. Which JSON key holds the list depends on
 * the activity's sourceIds. Failed replies toast the server's reason when a response was parsed.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ClubPhoto;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class ClubPhotoListCallback extends AjaxCallback<String> {
    final ClubPhotoActivity activity;

    ClubPhotoListCallback(ClubPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String response, AjaxStatus status) {
        final CallResponse result = HttpResponseHelper
                .parseResponse(url, response, status);
        if (result == null || result.getStatus() != 200) {
            //显示出错信息
            if(result != null){
                Toast.makeText(activity, result.getStatusReson(), Toast.LENGTH_SHORT).show();
            }
        } else {
            //显示图片
            
            if(activity.sourceIds.equals("1")){
                // With sourceIds "1" the list is read from the "photo" key, and any other value
                // reads "content"; both lists go to showPhotos the same way. sourceIds must not be
                // null, since equals is called on it.
                final List<ClubPhoto> photos = result.getResultList("photo", ClubPhoto.class); 
                if (photos != null) {
                    activity.showPhotos(photos);
                }
            }else{
                final List<ClubPhoto> photos = result.getResultList("content", ClubPhoto.class); 
                if (photos != null) {
                    activity.showPhotos(photos);
                }
            }
        }
    }
    
    
}
