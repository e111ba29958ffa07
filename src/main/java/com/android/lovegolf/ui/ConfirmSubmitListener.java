package com.android.lovegolf.ui;

import android.content.DialogInterface;

import com.android.lovegolf.base.LoveGolfApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Stores the picked range as the application's start and end dates, then calls editDate and
 * dismisses only when both are non-null. The empty strings set on logout still pass.
 */
class ConfirmSubmitListener implements DialogInterface.OnClickListener {
    final ClubDrivingRangeActivity activity;

    ConfirmSubmitListener(final ClubDrivingRangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // 选中的日期范围
        final List<Date> dates = this.activity.calendarPicker.getSelectedDates();
        if (!dates.isEmpty()) {
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            LoveGolfApplication.setStartDate(format.format(dates.get(0)));
            LoveGolfApplication.setEndDate(format.format(dates.get(dates.size() - 1)));
        }
        if ((LoveGolfApplication.getStartDate() != null) && (LoveGolfApplication.getEndDate() != null)) {
            this.activity.editDate();
            dialog.dismiss();
        }
    }
}
