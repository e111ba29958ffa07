/*
 * Dialog button handler that cancels the dialog, which runs any cancel listener before the dialog
 * closes.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class DialogCancelListener implements android.content.DialogInterface.OnClickListener {
    final ClubPhotoActivity activity;

    DialogCancelListener(ClubPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.cancel();
    }
}
