/*
 * Neutral button of the start-date picker dialog. It only dismisses the dialog, so recordAddress
 * and the button label stay as they were.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class StartDatePickerCancelListener implements DialogInterface.OnClickListener {
    final StartDatePickerClickListener parent;

    StartDatePickerCancelListener(StartDatePickerClickListener clickListener) {
        parent = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
