/*
 * Handles a login response read into a WeixinLogin for LoginActivity. A result with a phone number
 * logs in through loginWithAccount; one without a phone number opens BendtTelActivity. A non-200
 * response shows the server's reason in a toast, and a null parse does nothing.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.WeixinLogin;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class WeixinLoginCallback2 extends AjaxCallback<String> {

	final LoginActivity activity;
	WeixinLoginCallback2(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		super.callback(url, object, status);
		CallResponse resp = HttpResponseHelper.parseResponse(url, object, status);

		if (resp != null && resp.getStatus() == 200) {
			WeixinLogin result = resp.getResult(WeixinLogin.class);
			if (result != null) {
				
				// A null phone and an empty phone both count as missing.
				if(result.getTel() == null || result.getTel().equals("")){
					Intent intent = new Intent(activity, BendtTelActivity.class);
					// The whole result is passed as a fastjson JSON string in the "data" extra.
					intent.putExtra("data", JSON.toJSONString(result));
					activity.startActivity(intent);
				}else{
					// The returned tel and password are passed on as the account credentials.
					activity.loginWithAccount(result.getTel(), result.getPassword());
				}
			}
		} else if (resp != null) {
			Toast.makeText(activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
