/*
 * Positive button of the start-date picker. It writes the chosen day into recordAddress and onto
 * endButton, and PublishActiveClickListener later sends recordAddress as activetime.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class StartDateConfirmListener implements DialogInterface.OnClickListener {
    final StartDatePickerClickListener parent;

    StartDateConfirmListener(StartDatePickerClickListener clickListener) {
        parent = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // java.util.Date counts years from 1900 and months from 0, hence the +1900 and +1. Nothing
        // is zero-padded, so month 0 becomes "1", not "01".
        parent.activity.recordAddress = String.valueOf(parent.activity.calendarView.getSelectedDate().getYear() + 1900) + "-" + String.valueOf(parent.activity.calendarView.getSelectedDate().getMonth() + 1) + "-" + String.valueOf(parent.activity.calendarView.getSelectedDate().getDate());
        parent.activity.endButton.setText(parent.activity.recordAddress);
        dialog.dismiss();
    }
}
