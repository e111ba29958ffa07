/*
 * Forwards a click on the submit control straight to ShopOrderActivity.submitOrder and does no
 * checks of its own.
 */
package com.android.lovegolf.ui;

import android.view.View;

class ShopOrderSubmitClickListener implements View.OnClickListener {
	final ShopOrderActivity activity;
	
	ShopOrderSubmitClickListener(ShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.submitOrder();
	}
}
