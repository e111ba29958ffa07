/*
 * Fills the order screen's receiver name and address views from a parsed Address reply and stores
 * its id in activity.addressId. A reply with any status other than 200 shows the server's status
 * reason as a toast instead.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.Address;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ShopOrderAddressCallback extends AjaxCallback<String> {
	final ShopOrderActivity activity;
	
	ShopOrderAddressCallback(ShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
		// A null parsed response matches neither branch, so nothing happens.
		if ((resp != null) && (resp.getStatus() == 200)) {
			Address address = resp.getResult(Address.class);
			if (address != null) {
				activity.addressId = address.getId();
				// Name and mobile are joined by two spaces, and String.valueOf turns a null
				// acceptor into the text "null".
				activity.nameView.setText(new StringBuilder(String.valueOf(address.getAcceptor()))
						.append("  ").append(address.getMobile()).toString());
				// The sheng, shi and xian names and the address are joined in that order with no
				// separator.
				activity.addressView
						.setText(new StringBuilder(String
								.valueOf(address.getSheng_name()))
								.append(address.getShi_name())
								.append(address.getXian_name())
								.append(address.getAddress()).toString());
			}
		} else if (resp != null) {
			Toast.makeText(activity,
					resp.getStatusReson(), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
