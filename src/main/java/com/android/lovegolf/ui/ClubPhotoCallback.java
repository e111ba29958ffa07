/*
 * Handles the reply that returns a club photo. On status 200 it records the license image URL in
 * imageUrls[0] and loads it into photoView through AQuery; other parsed statuses show the reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ClubPhoto;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubPhotoCallback extends AjaxCallback<String> {
	final CertificationActivity activity;

	ClubPhotoCallback(CertificationActivity certificationActivity) {
		this.activity = certificationActivity;
	}

	@Override
	public void callback(String paramString1, String paramString2,
			AjaxStatus paramAjaxStatus) {
		super.callback(paramString1, paramString2, paramAjaxStatus);
		CallResponse localCallResponse = HttpResponseHelper.parseResponse(
				paramString1, paramString2, paramAjaxStatus);
		if ((localCallResponse != null)
				&& (localCallResponse.getStatus() == 200)) {
			ClubPhoto photo = localCallResponse
					.getResult(ClubPhoto.class);
			activity.imageUrls[0] = photo.getLicense();
			// AQuery arguments: no memory cache, file cache on, targetWidth 0 so there is no
			// downsampling, bg2 as the fallback if loading fails, the placeholder bitmap shown
			// meanwhile, and a fade-in only for network loads.
			activity.aQuery
					.id(activity.photoView)
					.image(photo.getLicense(), false, true, 0,
							R.drawable.bg2,
							activity.placeholderDrawable.getBitmap(),
							AQuery.FADE_IN_NETWORK);
		} else if (localCallResponse != null) {
			Toast.makeText(activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
