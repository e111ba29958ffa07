/*
 * Closes the date dialog for any button without reading the calendar selection, so the stored
 * start and end dates stay as they were.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ClubDrivingRangeActivity activity;

    DismissDialogListener(final ClubDrivingRangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int whichButton) {
        dialog.dismiss();
    }
}
