/*
 * Handles the server reply to deleting one period, started from PeriodDeleteConfirmListener; it
 * reaches ClubReservationActivity through the listener's parent. A 200 reply closes the confirm
 * dialog, shows the server's reason, empties the periods list and calls initData. Any other parsed
 * status only shows the reason and keeps the dialog open.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class PeriodDeleteCallback
  extends AjaxCallback<String>
{
  final PeriodDeleteConfirmListener confirmListener;
  private final DialogInterface dialog;
  
  PeriodDeleteCallback(PeriodDeleteConfirmListener paramPeriodDeleteConfirmListener, DialogInterface paramDialogInterface)
  {
    this.confirmListener = paramPeriodDeleteConfirmListener;
    this.dialog = paramDialogInterface;
  }
  
  public void callback(String paramString1, String paramString2, AjaxStatus paramAjaxStatus)
  {
    super.callback(paramString1, paramString2, paramAjaxStatus);
    CallResponse localCallResponse = HttpResponseHelper.parseResponse(paramString1, paramString2, paramAjaxStatus);
    if ((localCallResponse == null) || (localCallResponse.getStatus() != 200))
    {
      if (localCallResponse != null) {
        Toast.makeText(confirmListener.parent.activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
      }
      return;
    }
    dialog.cancel();
    Toast.makeText(confirmListener.parent.activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
    // Only the periods list is cleared here; the site and court-time lists are left as they are.
    if (confirmListener.parent.activity.periods != null)
    {
      this.confirmListener.parent.activity.periods.clear();
      this.confirmListener.parent.activity.timeAdapter.notifyDataSetChanged();
    }
    this.confirmListener.parent.activity.initData(); //回调时刷新
  }
}
