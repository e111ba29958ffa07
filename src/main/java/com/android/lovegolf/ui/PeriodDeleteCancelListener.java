/*
 * Negative button of the period-delete dialog built by PeriodLongClickListener; clicking it only
 * cancels the dialog, so no delete request is sent.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class PeriodDeleteCancelListener
  implements DialogInterface.OnClickListener
{
  final PeriodLongClickListener parent;
  
  PeriodDeleteCancelListener(PeriodLongClickListener paramPeriodLongClickListener)
  {
    this.parent = paramPeriodLongClickListener;
  }
  
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
  }
}
