/*
 * Dialog button handler that only dismisses its dialog, whichever button was pressed, and changes
 * no activity state.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class DialogCancelListener2
  implements DialogInterface.OnClickListener
{
  final StadiumDetailsActivity activity;

  DialogCancelListener2(StadiumDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
