/*
 * Once the end-date dialog is shown, it lets the calendar view fit itself to the dialog through
 * fixDialogDimens.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class EndDatePickerShowListener implements DialogInterface.OnShowListener {
    final EndDatePickerClickListener parent;

    EndDatePickerShowListener(EndDatePickerClickListener clickListener) {
        parent = clickListener;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        parent.activity.calendarView.fixDialogDimens();
    }
}
