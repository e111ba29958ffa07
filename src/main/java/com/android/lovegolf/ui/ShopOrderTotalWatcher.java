/*
 * Recomputes the order total in totalView whenever the watched quantity text changes, as price
 * times the new number plus postage. Of the three TextWatcher methods, only onTextChanged does any
 * work.
 */
package com.android.lovegolf.ui;

import android.text.Editable;
import android.text.TextWatcher;

class ShopOrderTotalWatcher implements TextWatcher {
	final ShopOrderActivity activity;

	ShopOrderTotalWatcher(ShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
		// Empty text leaves the previous total in place, and text that is not a number makes
		// parseInt throw.
		if (s.length() > 0) {
			activity.totalView.setText(String.valueOf(activity.price
					* Integer.parseInt(s.toString())
					+ Double.valueOf(activity.goods.getPostage())));

		}
	}
}
