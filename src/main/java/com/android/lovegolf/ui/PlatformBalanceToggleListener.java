/*
 * Applies or removes the coupon amount when the toggle changes, keeping useCoupon, price and the
 * displayed price in step.
 */
package com.android.lovegolf.ui;

import android.widget.CompoundButton;

class PlatformBalanceToggleListener implements CompoundButton.OnCheckedChangeListener {

    final PlatformPayActivity activity;

    PlatformBalanceToggleListener(PlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking subtracts totalAmount and unchecking adds it back, so a check followed by an
        // uncheck restores the price. For example, price "100" with totalAmount 20 becomes "80.0",
        // then "100.0" again.
        if (isChecked) {
            activity.useCoupon = "1";
            activity.priceView.setText(String.valueOf(Double
                    .valueOf(activity.price) - activity.totalAmount));
            activity.price = String.valueOf((Double
                    .valueOf(activity.price) - activity.totalAmount));
        } else {
            activity.useCoupon = "0";
            activity.price = String.valueOf((Double
                    .valueOf(activity.price) + activity.totalAmount));
            activity.priceView.setText(activity.price);
        }
    }
}
