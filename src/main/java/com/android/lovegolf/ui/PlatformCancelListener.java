/*
 * Dialog button handler whose only action is to dismiss the dialog that was clicked, whichever
 * button fired it.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class PlatformCancelListener implements DialogInterface.OnClickListener {

    final PlatformPayActivity activity;

    PlatformCancelListener(PlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
