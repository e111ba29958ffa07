/*
 * Positive button of the end-date picker. It writes the chosen day into recordDetails and onto
 * startButton.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class EndDateConfirmListener implements DialogInterface.OnClickListener {
    final EndDatePickerClickListener parent;

    EndDateConfirmListener(EndDatePickerClickListener clickListener) {
        parent = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // java.util.Date counts years from 1900 and months from 0, hence the +1900 and +1. Nothing
        // is zero-padded, so month 0 becomes "1", not "01". recordDetails is later sent as
        // starttime.
        parent.activity.recordDetails = String.valueOf(parent.activity.calendarView.getSelectedDate().getYear() + 1900) + "-" + String.valueOf(parent.activity.calendarView.getSelectedDate().getMonth() + 1) + "-" + String.valueOf(parent.activity.calendarView.getSelectedDate().getDate());
        parent.activity.startButton.setText(parent.activity.recordDetails);
        dialog.dismiss();
    }
}
