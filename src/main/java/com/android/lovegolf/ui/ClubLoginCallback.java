/*
 * Handles the account login response for LoginActivity. A 200 response with a profile does four
 * things: it saves the typed phone and password to preferences, copies each profile field into
 * LoveGolfApplication's static state, starts the chat login if a token came back, and starts the
 * keep-alive. It then broadcasts EXTRA_DATA and closes the screen. Other statuses show the
 * server's reason, and a null parse does nothing.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ClubInformation;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubLoginCallback extends AjaxCallback<String> {

	final LoginActivity activity;
	ClubLoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		super.callback(url, object, status);

		CallResponse resp = HttpResponseHelper.parseResponse(url, object, status);
		if (resp != null && resp.getStatus() == 200) {
			ClubInformation result = resp.getResult(ClubInformation.class);
			
			
			if (result != null) {
				
				// commit writes the preferences synchronously, before the profile is copied.
				SharedPreferences.Editor editor = activity.prefs.edit();
				editor.putString("user_phone", activity.phoneInput.getText().toString());
				editor.putString("user_pwd",activity.passwordInput.getText().toString());
				editor.commit();
				// ChatLoginTask and GroupJoinTask read getTel and getHxlt from this static state.
				// So it is filled in before activity.login and the keep-alive start.
				LoveGolfApplication.setId(result.getId());
				LoveGolfApplication.setTel(result.getTel());
				LoveGolfApplication.setRole(result.getRole());
				LoveGolfApplication.setToken(result.getToken());
				LoveGolfApplication.setRight(result.getRight());
				LoveGolfApplication.setName(result.getName());

				LoveGolfApplication.setBalance(result.getBalance());
				LoveGolfApplication.setLove(result.getLove());

				LoveGolfApplication.setHead(result.getHead());

				LoveGolfApplication.setGid(result.getGid());

				LoveGolfApplication.setDistance(result.getDistance());
				LoveGolfApplication.setHxlt(result.getHxlt());

				LoveGolfApplication.setEverytx(result.getEverytx());
				
				// This reads back the token just stored, so login runs only when the server
				// returned one.
				if (LoveGolfApplication.getToken() != null){
					activity.login();
				}
				
				LoveGolfApplication.getInstance().startKeepAlive();
				
				Intent intent = new Intent();
				intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
				activity.sendBroadcast(intent);
				activity.finish();
			}
		} else if (resp != null) {
			Toast.makeText(activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
