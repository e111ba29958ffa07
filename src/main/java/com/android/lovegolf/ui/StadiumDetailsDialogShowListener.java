/*
 * When the dialog is shown, asks the activity's calendarPicker to adjust the dialog's dimensions,
 * so this listener has to be attached before show is called.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class StadiumDetailsDialogShowListener implements DialogInterface.OnShowListener {
    final StadiumDetailsActivity activity;

    StadiumDetailsDialogShowListener(StadiumDetailsActivity stadiumdetailsactivity) {
        this.activity = stadiumdetailsactivity;
    }

    @Override
    public void onShow(final DialogInterface dialog)
    {
        activity.calendarPicker.fixDialogDimens();
    }
}
