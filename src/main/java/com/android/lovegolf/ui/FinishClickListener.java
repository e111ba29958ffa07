/*
 * Click handler that closes the photo screen by finishing the activity it holds.
 */
package com.android.lovegolf.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ClubPhotoActivity activity;

    FinishClickListener(ClubPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
