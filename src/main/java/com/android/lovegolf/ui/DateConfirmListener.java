/*
 * Confirms a calendar choice by building year-month-day text from the picker's selected date. It
 * shows that text in timeText and calls loadSites before closing the dialog.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;
import android.util.Log;

class DateConfirmListener
  implements DialogInterface.OnClickListener
{
  final StadiumDetailsActivity activity;

  DateConfirmListener(StadiumDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // The year gets 1900 added and the month gets 1 added, with no zero padding, so a month field
    // of 2 and a day of 7 end in -3-7.
    this.activity.todayDate = (String.valueOf(1900 + this.activity.calendarPicker.getSelectedDate().getYear()) + "-" + String.valueOf(1 + this.activity.calendarPicker.getSelectedDate().getMonth()) + "-" + String.valueOf(this.activity.calendarPicker.getSelectedDate().getDate()));
    if (!this.activity.todayDate.equals(""))
    {
      Log.v("", "" + this.activity.todayDate);
      this.activity.timeText.setText(this.activity.todayDate);
      // The label is updated before loadSites runs.
      this.activity.loadSites();
      dialog.dismiss();
    }
  }
}
