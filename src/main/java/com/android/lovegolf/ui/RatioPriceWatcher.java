/*
 * Recomputes the total as typed quantity × lxPrice × reCoupon/10 whenever the field changes, as
 * long as lxPrice is set. The result is shown with at most two decimals.
 */
package com.android.lovegolf.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;

class RatioPriceWatcher implements TextWatcher {
	final PlatformPayClubActivity activity;

	RatioPriceWatcher(PlatformPayClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString().length() > 0 && activity.lxPrice != null) {
			double price;
			// A lone "." becomes "0.", which parses as zero, so the total shows 0.
			if (s.toString().trim().substring(0).equals(".")) {
				String num = "0" + s;
				price = Double.valueOf(num.toString()) * Double.valueOf(activity.lxPrice) * (Double.valueOf(activity.reCoupon) / 10);
				DecimalFormat df = new DecimalFormat("###.##");
				activity.priceText.setText(String.valueOf(df.format(price)));
			} else {
				// For example, quantity 2, lxPrice 100 and reCoupon 8 give 2 × 100 × 0.8 = 160.
				price = Double.valueOf(s.toString()) * Double.valueOf(activity.lxPrice) * (Double.valueOf(activity.reCoupon) / 10);
				DecimalFormat df = new DecimalFormat("###.##");
				activity.priceText.setText(String.valueOf(df.format(price)));
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
