/*
 * Handles the city lookup on the splash screen. A 200 reply with a GetCity body stores its city in
 * LoveGolfApplication, and any other status shows the reason. In every case, a null parsed reply
 * included, a SplashRedirectTask is posted to run one second later.
 */
package com.android.lovegolf.ui;

import android.os.Handler;
import android.widget.Toast;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.GetCity;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class SplashCityCallback extends AjaxCallback<String> {
	final SplashActivity activity;
	
	SplashCityCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json,
				status);
		if (response != null && response.getStatus() == 200) {
			GetCity city = response.getResult(GetCity.class);
			if (city != null) {
				LoveGolfApplication.setCity(city.getCity());
			}
		} else if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
		// The 1000 ms delay keeps the splash on screen for a second after the reply, whatever its
		// outcome.
		new Handler().postDelayed(
				new SplashRedirectTask(this), 1000L);
	}
}
