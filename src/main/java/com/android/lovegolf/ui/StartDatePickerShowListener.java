/*
 * Once the start-date dialog is shown, it lets the calendar view fit itself to the dialog through
 * fixDialogDimens.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class StartDatePickerShowListener implements DialogInterface.OnShowListener {
    final StartDatePickerClickListener parent;

    StartDatePickerShowListener(StartDatePickerClickListener clickListener) {
        parent = clickListener;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        parent.activity.calendarView.fixDialogDimens();
    }
}
