/*
 * Confirms the reservation date picker. Only when both a start and an end date are stored in the
 * application does it update the activity's date range and dismiss the dialog.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

import com.android.lovegolf.base.LoveGolfApplication;

class ClubReservationConfirmListener implements android.content.DialogInterface.OnClickListener {
    final ClubReservationActivity activity;

    ClubReservationConfirmListener(ClubReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        String start = LoveGolfApplication.getStartDate();
        // A missing date returns before updateDateRange and dismiss are reached.
        if (start == null)
            return;

        String end = LoveGolfApplication.getEndDate();
        if (end == null)
            return;

        // 预订时间范围

        activity.updateDateRange();

        arg0.dismiss();
    }
}
