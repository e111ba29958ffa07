package com.android.lovegolf.ui;

import android.content.DialogInterface;

class PlatformConfirmListener implements DialogInterface.OnClickListener {

    final PlatformPayActivity activity;

    PlatformConfirmListener(PlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PayPlugin.UnionPayLauncher.install(this.activity);
        dialog.dismiss();
    }
}
