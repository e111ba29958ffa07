/*
 * On a 200 reply, reads tn from the parsed OrderInfo and starts the UnionPay PayActivity through
 * startPayByJAR with it. Any other status shows the server's reason as a toast.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.OrderInfo;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

class ShopPlatformUnionPayCallback extends AjaxCallback<String> {
	final ShopPlatformPayActivity activity;
	
	ShopPlatformUnionPayCallback(ShopPlatformPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
		if ((resp != null) && (resp.getStatus() == 200)) {
			OrderInfo orderInfo = resp.getResult(OrderInfo.class);
			// orderInfo is used with no null check, so a 200 reply must carry an OrderInfo body.
			UPPayAssistEx.startPayByJAR(
					activity, PayActivity.class, null,
					null, orderInfo.getTn(), "");
		} else if (resp != null) {
			Toast.makeText(activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
