/*
 * On a status-200 reply, reads the order's tn value and hands it to the UnionPay helper, which
 * starts payment through its PayActivity. A null result starts nothing, and other parsed statuses
 * show the server's reason in a toast.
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

class UnionPayOrderCallback extends AjaxCallback<String> {
	final PlatformPayClubActivity activity;

	UnionPayOrderCallback(PlatformPayClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		super.callback(url, object, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		if (response != null && response.getStatus() == 200) {
			OrderInfo out = response.getResult(OrderInfo.class);
			// Only the tn from the reply varies between calls; the remaining arguments are fixed.
			if (out != null)
				UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, out.getTn(), "");
		} else if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
