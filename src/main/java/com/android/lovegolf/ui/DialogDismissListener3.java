/*
 * Dismisses the dialog on any button press and leaves the StadiumDetailsActivity untouched, as a
 * plain close action.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class DialogDismissListener3
  implements DialogInterface.OnClickListener
{
  final StadiumDetailsActivity activity;

  DialogDismissListener3(StadiumDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
