/*
 * Handles the WeixinLogin reply. On status 200 it stores the parsed result in activity.user and,
 * when that result is non-null, calls loginWithServer; other parsed statuses show the reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.WeixinLogin;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class WeixinLoginCallback extends AjaxCallback<String> {
	final BendtTelActivity activity;

	WeixinLoginCallback(BendtTelActivity bendtTelActivity) {
		this.activity = bendtTelActivity;
	}

	@Override
	public void callback(String paramString1, String paramString2,
			AjaxStatus paramAjaxStatus) {
		super.callback(paramString1, paramString2, paramAjaxStatus);
		CallResponse localCallResponse = HttpResponseHelper.parseResponse(
				paramString1, paramString2, paramAjaxStatus);
		if ((localCallResponse != null)
				&& (localCallResponse.getStatus() == 200)) {
			// LoginSuccessCallback later reads the password it saves to preferences from
			// activity.user.
			activity.user = localCallResponse.getResult(WeixinLogin.class);
			// A 200 reply with no WeixinLogin result stops here without a toast.
			if (activity.user != null)
				activity.loginWithServer();
		} else if (localCallResponse != null)
			Toast.makeText(activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT)
					.show();
	}
}
