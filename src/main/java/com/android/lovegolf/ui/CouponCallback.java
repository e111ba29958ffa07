/*
 * Handles the coupon lookup reply for the pay screen. On status 200 it stores the coupon amounts
 * on the activity, labels the coupon checkbox and decides whether the box is shown. Other statuses
 * with a parsed response show the server's reason as a toast, and a null response is ignored.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ReturnCoupon;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class CouponCallback extends AjaxCallback<String> {
	final PlatformPayClubActivity activity;

	CouponCallback(PlatformPayClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		super.callback(url, object, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		if (response != null && response.getStatus() == 200) {
			ReturnCoupon out = response.getResult(ReturnCoupon.class);
			if (out != null) {
				if (out.getCoupon().equals("0")) {
					activity.checkBox.setVisibility(View.GONE);
				} else {
					// A nonzero coupon shows the box only for orderType "1"; for any other type
					// the visibility is left unchanged.
					if (activity.orderType.equals("1")) {
						activity.checkBox.setVisibility(View.VISIBLE);
					}
				}
				// totalAmount and fee both take the usable amount, and the price watchers subtract
				// totalAmount when the box is checked.
				activity.unitPrice = Double.valueOf(out.getCoupon());
				activity.totalAmount = Double.valueOf(out.getRecoupon());
				activity.checkBox.setText("您的优惠券为" + out.getCoupon() + activity.getBaseContext().getResources().getString(R.string.members_yuan) + ",本次可以使用" + out.getRecoupon() + activity.getBaseContext().getResources().getString(R.string.members_yuan));
				activity.fee = Double.valueOf(out.getRecoupon());
				// Runs after the visibility choice so it can override it. For example, a usable
				// amount of 30 against a qcPrice of 20 hides the box.
				if (activity.qcPrice != null) {
					if (Double.valueOf(out.getRecoupon()) > Double.valueOf(activity.qcPrice)) {
						activity.checkBox.setVisibility(View.GONE);
					}
				}
			} else {
				activity.checkBox.setVisibility(View.GONE);
			}
		} else if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
