/*
 * Handles the reply to an order cancellation. On status 200 it shows the server's reason and
 * finishes ShopOrderDetailsActivity, on any other status it only shows the reason, and a null
 * parsed response does nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ShopOrderDetailsCancelCallback extends AjaxCallback<String> {
	final ShopOrderDetailsActivity activity;
	
	ShopOrderDetailsCancelCallback(ShopOrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
		if ((resp != null) && (resp.getStatus() == 200)) {
			Toast.makeText(activity,
					resp.getStatusReson(), Toast.LENGTH_SHORT)
					.show();
			// The details screen closes only after a 200 reply, so a failed cancellation leaves
			// the user on it.
			activity.finish();
		} else if (resp != null) {
			Toast.makeText(activity,
					resp.getStatusReson(), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
