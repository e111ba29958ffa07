/*
 * Saves a setting after the server accepts it. The value given to the constructor is written
 * through LoveGolfApplication.setDistance only on a 200 reply. A failed reply shows the server's
 * reason instead.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class SetSettingCallback extends AjaxCallback<String> {

	final SetActivity		activity;
	/**
	 * This value is fixed when the request is made, so the saved setting is the one sent, not one
	 * read back from the reply.
	 */
	private final int value;
	
	SetSettingCallback(SetActivity activity, int value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		
		super.callback(url, json, status);
		
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		
		// On a null response nothing is shown and nothing is saved.
		if (response == null || response.getStatus() != 200) {
			
			if (response != null) {
				Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			}
			
		} else {
			
			// Stored as text through setDistance, e.g. value 1 becomes "1".
			LoveGolfApplication.setDistance(String.valueOf(value));
			
		}
		
	}

}
