/*
 * Click handler whose only action is to ask the activity to show its photo source dialog.
 */
package com.android.lovegolf.ui;

import android.view.View;

class ClubPhotoRefreshClickListener implements View.OnClickListener {
    final ClubPhotoActivity activity;

    ClubPhotoRefreshClickListener(ClubPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPhotoSourceDialog();
    }
}
