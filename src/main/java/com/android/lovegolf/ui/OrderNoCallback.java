/*
 * Handles the order-number reply and starts the payment path chosen by payType. Type 1 calls
 * submitWeiOrder, 2 calls launchAlipay, 3 runs PrepayTask and 4 calls requestUnionOrder. Nothing
 * starts when the result or its order number is null, and other payType values do nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.OrderNo;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class OrderNoCallback extends AjaxCallback<String> {
	final PlatformPayClubActivity activity;

	OrderNoCallback(PlatformPayClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		if (response != null && response.getStatus() == 200) {
			OrderNo out = response.getResult(OrderNo.class);
			if (out != null) {
				// Stored on the activity before the dispatch, so the payment steps and
				// OrderPopupCallback can read it.
				activity.orderNo = out.getOrderno();// 订单编号
				if (activity.orderNo != null) {
					// 微信支付
					if (activity.payType == 1)
						activity.submitWeiOrder();
					// 支付宝
					else if (activity.payType == 2) {
						activity.launchAlipay();
					}
					else if (activity.payType == 3) {
						// When isWxAppInstalled returns false, PrepayTask is not started and
						// nothing else happens.
						if (PlatformPayClubActivity.isWxAppInstalled(activity, activity.wxApi))
							activity.new PrepayTask().execute();
					}
					// 银联支付
					else if (activity.payType == 4){
						activity.requestUnionOrder();
					}
				}
			}
		} else if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
