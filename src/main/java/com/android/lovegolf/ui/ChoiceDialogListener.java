/*
 * Turns the picture-source dialog choice into an action on RecordInitiateActivity: list index 0
 * means camera, 1 means gallery.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class ChoiceDialogListener implements DialogInterface.OnClickListener {
    final RecordInitiateActivity activity;

    ChoiceDialogListener(RecordInitiateActivity recordInitiateActivity) {
        activity = recordInitiateActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // mode is set before the open call, so it is already in place when that call runs. Any
        // other index changes nothing.
        switch (which) {
            case 0:
                activity.mode = 1;
                activity.openCamera();
                break;
            case 1:
                activity.mode = 2;
                activity.openGallery();
                break;
        }
    }
}
