/*
 * When the date dialog's button is pressed, formats the picker's selected date as year-month-day.
 * It stores the result in setTime, which the submit sends as settime, and shows it on the time
 * button.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;
import android.util.Log;

class DatePickDialogListener implements DialogInterface.OnClickListener {

	final MyTeamCreateActivity activity;

	DatePickDialogListener(MyTeamCreateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The +1900 and +1 follow Date-style fields, where the year counts from 1900 and the month
		// from 0. Parts are not zero-padded, so month index 2 and day 7 are written as "-3-7".
		activity. setTime = String.valueOf(activity.datePicker.getSelectedDate().getYear()+1900)+"-"+
				String.valueOf(activity.datePicker.getSelectedDate().getMonth()+1)+"-"+
				String.valueOf(activity.datePicker.getSelectedDate().getDate());
		if (!activity. setTime.equals("")) {
			Log.v("", "" + activity. setTime);
			activity.selectTimeButton.setText(activity. setTime);
			dialog.dismiss();
		}

	}
}
