package com.android.lovegolf.ui;

import android.content.DialogInterface;

import com.android.lovegolf.base.LoveGolfApplication;

/**
 * Calls editDate and dismisses only when the application's start and end dates are both non-null. The
 * empty strings set on logout still pass.
 */
class ConfirmSubmitListener implements DialogInterface.OnClickListener {
    final ClubDrivingRangeActivity activity;

    ConfirmSubmitListener(final ClubDrivingRangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if ((LoveGolfApplication.getStartDate() != null) && (LoveGolfApplication.getEndDate() != null)) {
            this.activity.editDate();
            dialog.dismiss();
        }
    }
}
