/*
 * Closes the order screen by finishing ShopOrderActivity when its back control is clicked.
 */
package com.android.lovegolf.ui;

import android.view.View;

class ShopOrderBackClickListener implements View.OnClickListener {
	final ShopOrderActivity activity;

	ShopOrderBackClickListener(ShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		activity.finish();
	}
}
