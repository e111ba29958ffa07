package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * Password change result: on non-200 the server reason is shown and the screen stays; on success
 * the reason is shown, the saved password becomes the new one and the activity closes.
 */
class SetPasswordCallback extends AjaxCallback<String> {
	
	final SetPasswordActivity activity;

	SetPasswordCallback(SetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {

		super.callback(url, json, status);
		
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);

		// A null parse result shows nothing and keeps the screen open.
		if (response == null || response.getStatus() != 200) {
			
			if (response != null) {
				Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			}
			
		} else {
			
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			activity.preferences.edit().putString("user_pwd", activity.newPwdInput.getText().toString()).commit();

			activity.finish();
			
		}
		
	}

}
