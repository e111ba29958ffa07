/*
 * Dialog button handler that dismisses the dialog; unlike cancel, dismissing does not call the
 * dialog's cancel listener.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class DialogDismissListener implements android.content.DialogInterface.OnClickListener {
    final ClubReservationActivity activity;

    DialogDismissListener(ClubReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }
}
