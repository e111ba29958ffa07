package com.android.lovegolf.ui;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

class PayingPlatformPayClickListener implements View.OnClickListener {

    final PayingPlatformPayActivity activity;

    PayingPlatformPayClickListener(PayingPlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("PayDemo", " " + v.getTag());// get the tag to judge which button is pushed
        activity.pendingState = (Integer) v.getTag();
        activity.progressDialog = ProgressDialog.show(activity.context, // context
                "", // title
                "", // message
                true); // indeterminate
        // begin the business
        new Thread(activity).start();
    }
}
