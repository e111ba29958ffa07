/*
 * Long-press handler that asks the activity to confirm deleting the photo at the path given at
 * construction.
 */
package com.android.lovegolf.ui;

import android.view.View;

class ClubPhotoLongClickListener implements View.OnLongClickListener {
    final ClubPhotoActivity activity;

    ClubPhotoLongClickListener(ClubPhotoActivity activity, String cachePath) {
        this.activity = activity;
        this.photoPath = cachePath;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.confirmDeletePhoto(this.photoPath);
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }

    private final String photoPath;
}
