/*
 * Handles the balance reply. On status 200 it copies the returned balance and love values into
 * LoveGolfApplication's static state, then shows a centered StadiumOrderPopup for the order number
 * in this reply. A null result changes nothing, and other parsed statuses show the server's reason
 * as a toast.
 */
package com.android.lovegolf.ui;

import android.view.Gravity;
import android.widget.Toast;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.UserMoney;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.android.lovegolf.widgets.StadiumOrderPopup;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class UserMoneyCallback extends AjaxCallback<String> {
	final PlatformPayClubActivity activity;

	UserMoneyCallback(PlatformPayClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		if (response != null && response.getStatus() == 200) {
			UserMoney out = response.getResult(UserMoney.class);
			if (out != null) {
				LoveGolfApplication.setBalance(out.getBalance());
				LoveGolfApplication.setLove(out.getLove());
				// Uses the reply's own order number rather than activity.orderNo.
				new StadiumOrderPopup(activity, out.getOrderno()).showAtLocation(activity.rootLayout, Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
			}
		} else if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
