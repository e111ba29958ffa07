/*
 * Same date handling as DateConfirmListener, except that the text goes to timeText1 and
 * loadLxIndex reloads data before the dialog closes.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;
import android.util.Log;

class StartDateConfirmListener2
  implements DialogInterface.OnClickListener
{
  final StadiumDetailsActivity activity;

  StartDateConfirmListener2(StadiumDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // Adds 1900 to the year and 1 to the zero-based month, with no padding, so a month field of 10
    // and a day of 3 give -11-3.
    this.activity.todayDate = (String.valueOf(1900 + this.activity.calendarPicker.getSelectedDate().getYear()) + "-" + String.valueOf(1 + this.activity.calendarPicker.getSelectedDate().getMonth()) + "-" + String.valueOf(this.activity.calendarPicker.getSelectedDate().getDate()));
    if (!this.activity.todayDate.equals(""))
    {
      Log.v("", "" + this.activity.todayDate);
      this.activity.timeText1.setText(this.activity.todayDate);
      this.activity.loadLxIndex();
      dialog.dismiss();
    }
  }
}
