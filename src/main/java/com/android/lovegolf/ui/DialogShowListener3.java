/*
 * Once the dialog is shown and its window exists, this lets the activity's calendar picker fix its
 * dialog dimensions.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class DialogShowListener3
  implements DialogInterface.OnShowListener
{
  final StadiumDetailsActivity activity;

  DialogShowListener3(StadiumDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onShow(DialogInterface dialog)
  {
    this.activity.calendarPicker.fixDialogDimens();
  }
}
