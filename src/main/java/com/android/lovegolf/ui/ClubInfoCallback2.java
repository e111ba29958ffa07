/*
 * Fills the club account header from a club-information response. On status 200 it keeps the
 * parsed ClubInformation on the activity, loads the logo into the avatar view and sets the name,
 * score and announcement texts. Any other parsed status toasts its reason, and a null parse result
 * leaves the screen unchanged.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.R;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ClubInformation;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubInfoCallback2 extends AjaxCallback<String> {
    final ClubAccountActivity activity;

    ClubInfoCallback2(final ClubAccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callback(final String url, final String json, final AjaxStatus status) {
        final CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
        if ((resp != null) && (resp.getStatus() == 200)) {
            this.activity.clubInfo = resp.getResult(ClubInformation.class);
            // AQuery load with memory and file caching on, decoded to the avatar_size width and
            // falling back to ic_qy. The icon's current bitmap shows until the logo arrives, at
            // aspect ratio 1.0.
            this.activity.query.id(this.activity.avatarImage).image(this.activity.clubInfo.getLogo(), true,
                    true, this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size), R.drawable.ic_qy,
                    this.activity.icon.getBitmap(), -2, 1.0f);
            this.activity.name.setText(this.activity.clubInfo.getName());
            this.activity.score.setText(this.activity.clubInfo.getScore());
            this.activity.announcement.setText(this.activity.clubInfo.getAnnounce());
        } else if (resp != null) {
            Toast.makeText(this.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
