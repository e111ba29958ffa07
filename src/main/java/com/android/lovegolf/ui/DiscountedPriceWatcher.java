/*
 * Watches the count field and rewrites the total as count × moneyInput, subtracting totalAmount
 * once when the coupon box is checked. Clearing the field hides couponText instead.
 */
package com.android.lovegolf.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.text.DecimalFormat;

class DiscountedPriceWatcher implements TextWatcher {
	final PlatformPayClubActivity activity;

	DiscountedPriceWatcher(PlatformPayClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString().length() > 0) {
			if (!s.toString().trim().substring(0).equals(".")) {
				// The money field must also be non-empty and not a lone ".", because
				// Double.valueOf rejects both.
				if (!"".equals(activity.moneyInput.getText().toString()) && !activity.moneyInput.getText().toString().trim().equals(".")) {
					double price = Double.valueOf(s.toString()) * Double.valueOf(activity.moneyInput.getText().toString());
					DecimalFormat df = new DecimalFormat("###.##");
					if (activity.checkBox.isChecked()) {
						// For example, count 3, money 50 and coupon 20 show 130. The pattern keeps
						// at most two decimals and drops trailing zeros.
						activity.priceText.setText(String.valueOf(df.format(price - activity.totalAmount)));
					} else {
						activity.priceText.setText(String.valueOf(df.format(price)));
					}
				}
			}
		} else {
			activity.couponText.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
