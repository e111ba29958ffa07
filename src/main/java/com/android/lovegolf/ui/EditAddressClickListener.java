/*
 * Opens NewAddressActivity to edit one address from AddressAdapter. It passes "type" as "2" and
 * the address, serialized to JSON with fastjson, under "data".
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.Address;

class EditAddressClickListener implements View.OnClickListener {

	final AddressAdapter adapter;
	private final Address address;
	
	EditAddressClickListener(AddressAdapter adapter, Address address) {
		super();
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, NewAddressActivity.class);
		intent.putExtra("type", "2");
		intent.putExtra("data", JSON.toJSONString(address));
		adapter.activity.startActivity(intent);
	}
}
