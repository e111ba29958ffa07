/*
 * Negative button of the site-delete dialog built by GetstLongClickListener; clicking it only
 * cancels the dialog, so no delete request is sent.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class GetstDeleteCancelListener
  implements DialogInterface.OnClickListener
{
  final GetstLongClickListener parent;
  
  GetstDeleteCancelListener(GetstLongClickListener paramGetstLongClickListener)
  {
    this.parent = paramGetstLongClickListener;
  }
  
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
  }
}
