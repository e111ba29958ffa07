/*
 * Routes the choice from a two-item dialog to AlmostListDetailsActivity: index 0 takes a photo,
 * and index 1 closes the dialog and then picks a photo.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class AlmostListDialogListener implements DialogInterface.OnClickListener {
    final AlmostListDetailsActivity activity;

    AlmostListDialogListener(AlmostListDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                this.activity.takePhoto();
                break;
            case 1:
                dialog.dismiss();
                this.activity.pickPhoto();
                break;
            // Any other index is ignored.
            default:
                break;
        }
    }
}
