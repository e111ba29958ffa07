/*
 * Dialog button handler whose only action is to dismiss the dialog that was clicked, whichever
 * button fired it.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class PayingPlatformDismissListener implements DialogInterface.OnClickListener {

    final PayingPlatformPayActivity activity;

    PayingPlatformDismissListener(PayingPlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
