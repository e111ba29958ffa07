/*
 * Loads one shop order into ShopOrderDetailsActivity by storing the parsed ShopOrderDetails in
 * activity.order and its status in orderStatus. It then fills the number, time, supplier, price,
 * address, receiver and remark views from that order. The status code picks the string shown in
 * statusView and on payButton, and the activity's orderType changes that wording for codes 1 and
 * 4. The logistics layout is hidden for codes 1 to 3 and left as it was for the others. A reply
 * with any status other than 200 shows its reason as a toast.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ShopOrderDetails;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ShopOrderDetailsLoadCallback extends AjaxCallback<String> {
	final ShopOrderDetailsActivity activity;
	
	ShopOrderDetailsLoadCallback(ShopOrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
		if ((resp != null) && (resp.getStatus() == 200)) {
			activity.order = resp.getResult(ShopOrderDetails.class);
			if (activity.order != null) {
				activity.orderStatus = activity.order.getStatus();
				activity.orderNoView.setText(activity.order.getId());
				activity.orderTimeView.setText(activity.order.getAddtime());
				// orderStatus is compared as a string, so a null status throws
				// NullPointerException here. Codes outside 1 to 6 leave statusView and payButton
				// unchanged, but the views after the chain are still filled.
				if (activity.orderStatus.equals("1")) {
					// orderType must already be set on the activity, since a null value throws
					// here; the value "3" selects the other label for this status.
					if (activity.orderType.equals("3")) {
						activity.statusView.setText(R.string.order_wfk);
						activity.payButton.setText(R.string.order_wfk);
					} else {
						activity.statusView.setText(R.string.order_dfk);
						activity.payButton.setText(R.string.order_dfk);
					}
					// Only codes 1 to 3 hide logistics, and codes 4 to 6 never change its
					// visibility here, so it keeps whatever state it already had.
					activity.logisticsLayout.setVisibility(View.GONE);
				} else if (activity.orderStatus.equals("2")) {
					activity.statusView.setText(R.string.order_qx);
					activity.payButton.setText(R.string.order_qx);
					activity.logisticsLayout.setVisibility(View.GONE);
				} else if (activity.orderStatus.equals("3")) {
					activity.statusView.setText(R.string.order_sh);
					activity.payButton.setText(R.string.order_sh);
					activity.logisticsLayout.setVisibility(View.GONE);
				} else if (activity.orderStatus.equals("4")) {
					if (activity.orderType.equals("3")) {
						activity.statusView.setText(R.string.order_yjfh);
						activity.payButton.setText(R.string.order_yjfh);
					} else {
						activity.statusView.setText(R.string.order_fh);
						activity.payButton.setText(R.string.order_fh);
					}
				} else if (activity.orderStatus.equals("5")) {
					activity.statusView.setText(R.string.order_dpj);
					activity.payButton.setText(R.string.order_dpj);
				} else if (activity.orderStatus.equals("6")) {
					activity.statusView.setText(R.string.order_wc);
					activity.payButton.setText(R.string.order_wc);
				}
				activity.supplierView.setText(activity.order.getName());
				activity.priceView.setText(activity.order.getTotal_price());
				activity.addressView.setText(activity.order.getDetail_address());
				activity.receiverView.setText(activity.order.getAcceptor());
				activity.remarkView.setText(activity.order.getNotice());
			}
		} else if (resp != null) {
			Toast.makeText(activity,
					resp.getStatusReson(), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
