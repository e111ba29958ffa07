/*
 * Click handler that opens the activity's image pager at its fixed type value, passing the
 * imageUrls the activity holds at the moment of the click.
 */
package com.android.lovegolf.ui;

import android.view.View;

class ClubPhotoTypeClickListener implements View.OnClickListener {
    final ClubPhotoActivity activity;

    @Override
    public void onClick(View v) {
        activity.openImagePager(this.type, activity.imageUrls);
    }

    ClubPhotoTypeClickListener(ClubPhotoActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    private final int type;
}
