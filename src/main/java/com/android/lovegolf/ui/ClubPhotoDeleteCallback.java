/*
 * Completes a photo deletion started by ClubPhotoDeleteClickListener. On a 200 reply it empties
 * the activity's photo container and reloads the photos; otherwise it toasts the server's reason.
 * It reaches the activity through the listener that created it.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubPhotoDeleteCallback extends AjaxCallback<String> {
    final ClubPhotoDeleteClickListener owner;

    ClubPhotoDeleteCallback(ClubPhotoDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void callback(String url, String response, AjaxStatus status) {
        super.callback(url, response, status);

        final CallResponse result = HttpResponseHelper.parseResponse(url, response, status);
        if (result == null || result.getStatus() != 200) {
            if (result != null) {
                Toast.makeText(owner.activity, result.getStatusReson(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // The null check lets the reload still run when no photo container has been set up
            // yet.
            if(owner.activity.photoContainer != null){
                owner.activity.photoContainer.removeAllViews();
            }
            owner.activity.loadPhotos();
            
        }
    }
}
