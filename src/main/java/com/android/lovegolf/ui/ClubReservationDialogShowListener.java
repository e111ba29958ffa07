/*
 * Runs when the dialog is shown and asks the activity's calendar picker to fix its dialog
 * dimensions.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class ClubReservationDialogShowListener implements android.content.DialogInterface.OnShowListener {
    final ClubReservationActivity activity;

    ClubReservationDialogShowListener(ClubReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface arg0) {
        activity.calendarPicker.fixDialogDimens();
    }
}
