/*
 * Handles the balance reply on the payment screen. On status 200 it stores the returned balance
 * and love values in LoveGolfApplication when a UserMoney body is present, then shows an
 * OrderDetailPopup for activity.orderId centred on rootLayout. Any other status shows the server's
 * reason.
 */
package com.android.lovegolf.ui;

import android.view.Gravity;
import android.widget.Toast;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.UserMoney;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.android.lovegolf.widgets.OrderDetailPopup;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ShopPlatformBalanceCallback extends AjaxCallback<String> {
	final ShopPlatformPayActivity activity;
	
	ShopPlatformBalanceCallback(ShopPlatformPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
		if ((resp != null) && (resp.getStatus() == 200)) {
			UserMoney userMoney = resp.getResult(UserMoney.class);
			if (userMoney != null) {
				LoveGolfApplication.setBalance(userMoney.getBalance());
				LoveGolfApplication.setLove(userMoney.getLove());
			}

			// The popup appears on every 200 reply, even when the body held no UserMoney and the
			// stored values were left unchanged.
			OrderDetailPopup popup = new OrderDetailPopup(activity, activity.orderId);
			popup.showAtLocation(activity.rootLayout, Gravity.CENTER, 0, 0);
		} else if (resp != null) {
			Toast.makeText(activity,
					resp.getStatusReson(), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
