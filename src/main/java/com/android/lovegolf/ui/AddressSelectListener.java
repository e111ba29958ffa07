/*
 * Handles a tap on an address row. It marks the row's icon, broadcasts the chosen address's id and
 * display strings, and closes AddressActivity.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Address;

class AddressSelectListener implements AdapterView.OnItemClickListener {

	final AddressActivity activity;
	AddressSelectListener(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
		AddressActivity.AddressViewHolder holder = (AddressActivity.AddressViewHolder) view.getTag();
		holder.defaultIcon.setBackgroundResource(R.drawable.ic_address_yx);
		
		// position indexes addresses directly, so the list view must have no header rows.
		Address address = activity.addresses.get(position);
		Intent intent = new Intent();
		intent.putExtra("addressid", address.getId());
		// Acceptor and mobile are joined by two spaces, so "A" and "123" give "A  123".
		intent.putExtra("name", address.getAcceptor() + "  " + address.getMobile());
		// name1 joins the four location values with no separator.
		intent.putExtra("name1", address.getSheng_name() + address.getShi_name() + address.getXian_name() + address.getAddress());
		intent.setAction("com.android.golf.ACTION_DATA");
		// The broadcast goes out before finish, so the receiver gets the address while the screen
		// closes.
		activity.sendBroadcast(intent);
		activity.finish();
	}
}
