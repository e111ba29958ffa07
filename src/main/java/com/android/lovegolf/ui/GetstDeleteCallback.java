/*
 * Handles the server reply to a site deletion started from GetstDeleteConfirmListener, reaching
 * ClubReservationActivity through the listener's parent. On status 200 it closes the confirm
 * dialog, shows the server's reason, empties the site and court-time lists and calls loadSessions.
 * On any other parsed status it only shows the reason and leaves the dialog open.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class GetstDeleteCallback
  extends AjaxCallback<String>
{
  final GetstDeleteConfirmListener confirmListener;
  private final DialogInterface dialog;
  
  GetstDeleteCallback(GetstDeleteConfirmListener paramGetstDeleteConfirmListener, DialogInterface paramDialogInterface)
  {
    this.confirmListener = paramGetstDeleteConfirmListener;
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
    // Each list is checked for null before clearing. Court times are cleared as well, because they
    // were loaded for a selected site.
    if (confirmListener.parent.activity.sites != null)
    {
      confirmListener.parent.activity.sites.clear();
      confirmListener.parent.activity.siteAdapter.notifyDataSetChanged();
    }
    if (confirmListener.parent.activity.courtTimes != null)
    {
      confirmListener.parent.activity.courtTimes.clear();
      confirmListener.parent.activity.sessionAdapter.notifyDataSetChanged();
    }
    confirmListener.parent.activity.loadSessions();
  }
}
