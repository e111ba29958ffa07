package com.android.lovegolf.ui;

import android.content.DialogInterface;

class PayingPlatformConfirmListener implements DialogInterface.OnClickListener {

    final PayingPlatformPayActivity activity;

    PayingPlatformConfirmListener(PayingPlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PayPlugin.UnionPayLauncher.install(this.activity);
        dialog.dismiss();
    }
}
