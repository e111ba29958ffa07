/*
 * Builds and shows the end-date picker dialog. Its confirm, cancel and show listeners all reach
 * back through this object to the activity.
 */
package com.android.lovegolf.ui;

import android.app.AlertDialog;
import android.view.View;

import com.android.lovegolf.R;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

class EndDatePickerClickListener implements View.OnClickListener {
    final RecordInitiateActivity activity;

    EndDatePickerClickListener(RecordInitiateActivity recordInitiateActivity) {
        activity = recordInitiateActivity;
    }

    @Override
    public void onClick(View v) {
        // A new CalendarPickerView is inflated on every click and stored on the activity, because
        // EndDateConfirmListener and EndDatePickerShowListener reach it through
        // activity.calendarView.
        activity.calendarView = (CalendarPickerView) activity.getLayoutInflater().inflate(R.layout.dialog_time, null, false);
        Date today = new Date();
        // Selectable days run from activity.minDate to activity.maxDate, with today preselected.
        activity.calendarView.init(activity.minDate.getTime(), activity.maxDate.getTime()).withSelectedDate(today);
        activity.dialog = new AlertDialog.Builder(activity).setTitle(R.string.club_account_reservation_sj).setView(activity.calendarView).setPositiveButton(R.string.club_account_reservation_ok, new EndDateConfirmListener(this)).setNeutralButton(R.string.club_account_reservation_cancel, new DatePickerCancelListener(this)).create();
        // Registered before show(), so fixDialogDimens runs as soon as the dialog appears.
        activity.dialog.setOnShowListener(new EndDatePickerShowListener(this));
        activity.dialog.show();
    }
}
