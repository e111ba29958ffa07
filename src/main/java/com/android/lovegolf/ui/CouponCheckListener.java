/*
 * Recomputes the displayed total when the coupon checkbox toggles. Checked gives money × count
 * minus totalAmount × count, and unchecked gives money × count. couponFlag records the choice.
 */
package com.android.lovegolf.ui;

import android.widget.CompoundButton;

import java.text.DecimalFormat;

class CouponCheckListener implements CompoundButton.OnCheckedChangeListener {
	final PlatformPayClubActivity activity;

	CouponCheckListener(PlatformPayClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.couponFlag = isChecked ? "1" : "2";// 1使用 2不使用

		if (isChecked) {
			// An empty field or a lone "." is skipped, because Double.valueOf cannot parse either
			// one.
			if (activity.moneyInput.getText().toString().length() > 0) {
				if (!activity.moneyInput.getText().toString().trim().substring(0).equals(".")) {
					// The coupon is allowed only when the unit price exceeds it. For example,
					// money 100, coupon 20 and count 2 give 200 − 40 = 160.
					if ((Double.valueOf(activity.moneyInput.getText().toString()) - activity.totalAmount) > 0) {
						if (activity.numInput.getText().length() > 0) {
							DecimalFormat df = new DecimalFormat("###.##");
							activity.priceText.setText(String.valueOf(df.format(Double.valueOf(activity.moneyInput.getText().toString()) * Double.valueOf(activity.numInput.getText().toString()) - (activity.totalAmount * Double.valueOf(activity.numInput.getText().toString())))));
						}
					} else {
						// Unchecking the box fires this listener again with false, which shows the
						// undiscounted total instead.
						activity.checkBox.setChecked(false);
					}
				}
			}
		} else {
			if (activity.moneyInput.getText().toString().length() > 0) {
				if (!activity.moneyInput.getText().toString().trim().substring(0).equals(".") && activity.numInput.getText().length() > 0) {
					DecimalFormat df = new DecimalFormat("###.##");
					activity.priceText.setText(String.valueOf(df.format(Double.valueOf(activity.moneyInput.getText().toString()) * Double.valueOf(activity.numInput.getText().toString()))));
				}
			}
		}
	}
}
