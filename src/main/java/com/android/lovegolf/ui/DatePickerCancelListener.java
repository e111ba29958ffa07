/*
 * Neutral button of the end-date picker dialog. It only dismisses the dialog, so recordDetails and
 * the button label stay as they were.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class DatePickerCancelListener implements DialogInterface.OnClickListener {
    final EndDatePickerClickListener parent;

    DatePickerCancelListener(EndDatePickerClickListener clickListener) {
        parent = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
