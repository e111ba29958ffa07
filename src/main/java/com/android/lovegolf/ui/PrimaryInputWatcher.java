/*
 * Clears the activity's hourly price field whenever the watched field gets any text, so typing
 * here empties the hourly price. An empty value does nothing, so clearing the hourly field cannot
 * set off another clear even if it carries this watcher.
 */
package com.android.lovegolf.ui;

import android.text.Editable;
import android.text.TextWatcher;

class PrimaryInputWatcher implements TextWatcher {
    final ClubDrivingRangeActivity activity;

    PrimaryInputWatcher(final ClubDrivingRangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence price, final int start, final int before, final int count) {
        if (price.toString().length() > 0) {
            this.activity.hourlyPriceField.setText("");
        }
    }
}
