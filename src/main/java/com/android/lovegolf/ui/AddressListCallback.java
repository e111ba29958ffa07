/*
 * Puts the address list from an AJAX response into AddressActivity's shared addresses list and
 * refreshes its adapter. A non-200 response shows the server's reason in a toast. A null parsed
 * response does nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.Address;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class AddressListCallback extends AjaxCallback<String> {

	final AddressActivity activity;
	
	AddressListCallback(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		super.callback(url, object, status);

		CallResponse resp = HttpResponseHelper.parseResponse(url, object, status);
		// Only a parsed response with status 200 changes the list.
		if (resp != null && resp.getStatus() == 200) {
			List<Address> result = resp.getResultList("list", Address.class);
			if (result != null) {
				// Clearing first means each response replaces the shown addresses instead of
				// adding to them. The adapter is told right away so it does not show stale rows.
				if(activity.addresses != null){
					activity.addresses.clear();
					activity.adapter.notifyDataSetChanged();
				}
				activity.addresses.addAll(result);
				activity.adapter.notifyDataSetChanged();
			}

		} else if (resp != null) {
			Toast.makeText(activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
