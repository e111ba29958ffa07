/*
 * Runs when the driving-range date dialog appears and asks the calendar picker to fix its dialog
 * dimensions, so the adjustment happens only once the dialog is on screen.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class DialogShowListener implements DialogInterface.OnShowListener {
    final ClubDrivingRangeActivity activity;

    DialogShowListener(final ClubDrivingRangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        this.activity.calendarPicker.fixDialogDimens();
    }
}
