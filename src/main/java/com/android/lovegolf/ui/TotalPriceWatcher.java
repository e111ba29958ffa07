/*
 * Recomputes the total as typed unit price × the count in numInput, with no coupon applied. It
 * runs only when the text is neither empty nor a lone ".", qcPrice is set and numInput is filled.
 */
package com.android.lovegolf.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;

class TotalPriceWatcher implements TextWatcher {
	final PlatformPayClubActivity activity;

	TotalPriceWatcher(PlatformPayClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString().length() > 0 && !s.toString().trim().substring(0).equals(".") && activity.qcPrice != null && !"".equals(activity.numInput.getText().toString())) {
			double price = Double.valueOf(s.toString()) * Double.valueOf(activity.numInput.getText().toString());
			DecimalFormat df = new DecimalFormat("###.##");
			// For example, 80 × 3 shows 240.
			activity.priceText.setText(String.valueOf(df.format(price)));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
