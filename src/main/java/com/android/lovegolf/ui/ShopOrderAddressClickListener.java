/*
 * Starts AddressActivity on click with no extras, using startActivity, so no result comes back to
 * this listener.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

class ShopOrderAddressClickListener implements View.OnClickListener {
	final ShopOrderActivity activity;
	
	ShopOrderAddressClickListener(ShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity,
				AddressActivity.class);
		activity.startActivity(intent);
	}
}
