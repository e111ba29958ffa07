/*
 * Handles the server login reply. On status 200 with ClubInformation it saves the phone and
 * password to preferences and copies each profile field into LoveGolfApplication's static state.
 * It then calls activity.login() when a right value is present, starts keep-alive, broadcasts
 * EXTRA_DATA and finishes the activity.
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

class LoginSuccessCallback extends AjaxCallback<String> {
	final BendtTelActivity activity;

	LoginSuccessCallback(BendtTelActivity bendtTelActivity) {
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
			ClubInformation clubInformation = localCallResponse
					.getResult(ClubInformation.class);
			// A 200 reply without ClubInformation does nothing: no toast, no save, and the screen
			// stays open.
			if (clubInformation != null) {
				// The password comes from activity.user, which WeixinLoginCallback is one place
				// that sets, and commit writes these preferences synchronously.
				SharedPreferences.Editor editor = activity.prefs.edit();
				editor.putString("user_phone", activity.phoneInput.getText().toString());
				editor.putString("user_pwd", activity.user.getPassword());
				editor.commit();
				LoveGolfApplication.setId(clubInformation.getId());
				LoveGolfApplication.setTel(clubInformation.getTel());
				LoveGolfApplication.setRole(clubInformation.getRole());
				LoveGolfApplication.setToken(clubInformation.getToken());
				LoveGolfApplication.setRight(clubInformation.getRight());
				LoveGolfApplication.setName(clubInformation.getName());
				LoveGolfApplication.setBalance(clubInformation.getBalance());
				LoveGolfApplication.setLove(clubInformation.getLove());
				LoveGolfApplication.setHead(clubInformation.getHead());
				LoveGolfApplication.setGid(clubInformation.getGid());
				LoveGolfApplication.setDistance(clubInformation.getDistance());
				LoveGolfApplication.setHxlt(clubInformation.getHxlt());
				LoveGolfApplication.setEverytx(clubInformation.getEverytx());
				// activity.login() runs only when getRight() is non-null after setRight, so a
				// missing right skips it while keep-alive, the broadcast and finish still happen.
				if (null != LoveGolfApplication.getRight())
					activity.login();
				LoveGolfApplication.getInstance().startKeepAlive();
				Intent localIntent = new Intent();
				localIntent.setAction("com.android.lovegolf.action.EXTRA_DATA");
				activity.sendBroadcast(localIntent);
				activity.finish();
			}
		} else if (localCallResponse != null) {
			Toast.makeText(activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
