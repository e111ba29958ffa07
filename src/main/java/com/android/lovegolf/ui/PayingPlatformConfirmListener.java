/*
 * Dialog button handler that starts installing the UnionPay payment plugin through UPPayAssistEx,
 * using the activity as context, and then dismisses the dialog.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

import com.unionpay.UPPayAssistEx;

class PayingPlatformConfirmListener implements DialogInterface.OnClickListener {

    final PayingPlatformPayActivity activity;

    PayingPlatformConfirmListener(PayingPlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UPPayAssistEx.installUPPayPlugin(this.activity);
        dialog.dismiss();
    }
}
