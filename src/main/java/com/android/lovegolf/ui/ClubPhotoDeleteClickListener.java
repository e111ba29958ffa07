/*
 * Dialog click handler that deletes one photo. It cancels the dialog, then posts the photo id with
 * the app's stored role, tel and token to the delete-photo endpoint. ClubPhotoDeleteCallback
 * handles the reply.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.DialogInterface;

import com.android.lovegolf.base.LoveGolfApplication;

import java.util.HashMap;
import java.util.Map;

class ClubPhotoDeleteClickListener implements DialogInterface.OnClickListener {
    final ClubPhotoActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", this.id);
        params.put("role",LoveGolfApplication.getRole());
        params.put("tel", LoveGolfApplication.getTel());
        params.put("token", LoveGolfApplication.getToken());  
        
        // The request goes through the activity's shared query object, and the callback keeps this
        // listener so it can reach the activity.
        activity.query.progress(dialog).ajax(ApiEndpoints.DELETE_PHOTO, params, String.class,
                new ClubPhotoDeleteCallback(this));
    }
    
    ClubPhotoDeleteClickListener(ClubPhotoActivity activity, String id) {
        this.activity = activity;
        this.id = id;
    }
    private final String id;
    
}
