/*
 * Starts the payment work when a pay button is clicked. The button's Integer tag is stored in
 * activity.retryCount, an indeterminate progress dialog with empty texts is shown, and the
 * activity itself runs as a Runnable on a new thread.
 */
package com.android.lovegolf.ui;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

class PlatformPayClickListener implements View.OnClickListener {

    final PlatformPayActivity activity;

    PlatformPayClickListener(PlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("PayDemo", " " + v.getTag());
        activity.retryCount = (Integer) v.getTag();
        activity.progressDialog = ProgressDialog.show(activity.context, "", "",
                true);
        // 开始业务了
        new Thread(activity).start();
    }
}
