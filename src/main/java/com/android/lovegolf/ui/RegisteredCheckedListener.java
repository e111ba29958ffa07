/*
 * Copies the new checked state onto RegisteredActivity's agreeCheck. Both branches apply the same
 * value, so checking and unchecking are handled alike.
 */
package com.android.lovegolf.ui;

import android.widget.CompoundButton;

class RegisteredCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RegisteredActivity activity;

    RegisteredCheckedListener(RegisteredActivity registeredActivity) {
        activity = registeredActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.agreeCheck.setChecked(isChecked);
        } else {
            activity.agreeCheck.setChecked(isChecked);
        }
    }
}
