/*
 * Recomputes the per-hour total whenever the hours text changes. The total is the hours times
 * activity.extraNote, multiplied by couponRate / 10 when the rate is non-null, non-empty and not
 * "0". The result goes to moneyTotalView with at most two decimals. Only onTextChanged does any
 * work, so clearing the field leaves the last total on screen.
 */
package com.android.lovegolf.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;

class PlatformHourPriceWatcher implements TextWatcher {

    final PlatformPayActivity activity;

    PlatformHourPriceWatcher(PlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        double totalPrice = 0;
        if (s.toString().length() > 0) {
            // When the trimmed text is exactly ".", a leading "0" is added, so it parses as 0.0
            // instead of throwing NumberFormatException, and the total shown becomes 0.
            if (s.toString().trim().substring(0).equals(".")) {
                String tempNums = "0" + s;
                if ((activity.couponRate != null)
                        && (!activity.couponRate.equals(""))
                        && (!activity.couponRate.equals("0"))) {
                    totalPrice = Double.valueOf(activity.extraNote)
                            * Double.valueOf(tempNums.toString())
                            * Double.valueOf(activity.couponRate) / 10;
                } else {
                    totalPrice = Double.valueOf(activity.extraNote)
                            * Double.valueOf(tempNums.toString());
                }
                DecimalFormat decimalFormat = new DecimalFormat("###.##");
                activity.moneyTotalView.setText(String.valueOf(decimalFormat
                        .format(totalPrice)));
            } else {
                if ((activity.couponRate != null)
                        && (!activity.couponRate.equals(""))
                        && (!activity.couponRate.equals("0"))) {
                    // For example, extraNote "150", hours "2" and couponRate "9" give 150 × 2 × 9
                    // / 10 = 270, shown as "270". With no rate set, the same input gives 300.
                    totalPrice = Double.valueOf(activity.extraNote)
                            * Double.valueOf(s.toString())
                            * Double.valueOf(activity.couponRate) / 10;
                } else {
                    totalPrice = Double.valueOf(activity.extraNote)
                            * Double.valueOf(s.toString());
                }
                // The pattern "###.##" rounds to two decimals and drops trailing zeros, so 270.0
                // shows as "270" and 33.5 as "33.5".
                DecimalFormat decimalFormat = new DecimalFormat("###.##");
                activity.moneyTotalView.setText(String.valueOf(decimalFormat
                        .format(totalPrice)));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
