/*
 * Handles the reply to clearing periods for ClubReservationActivity. On status 200 it shows the
 * server's reason and resets the start and end dates kept in LoveGolfApplication to empty strings.
 * It then empties the periods list if present and calls initData. On any other parsed status it
 * only shows the reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class PeriodClearCallback
  extends AjaxCallback<String>
{
  
  final ClubReservationActivity activity;
  
  PeriodClearCallback(ClubReservationActivity paramClubReservationActivity)
  {
    activity = paramClubReservationActivity;
  }
  
  public void callback(String paramString1, String paramString2, AjaxStatus paramAjaxStatus)
  {
    super.callback(paramString1, paramString2, paramAjaxStatus);
    CallResponse localCallResponse = HttpResponseHelper.parseResponse(paramString1, paramString2, paramAjaxStatus);
    if ((localCallResponse != null) && (localCallResponse.getStatus() == 200))
    {
      Toast.makeText(activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
      LoveGolfApplication.setEndDate("");
      LoveGolfApplication.setStartDate("");
    }
    else
    {
      if (localCallResponse != null) {
        Toast.makeText(activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
      }
      return;
    }
    // Reached only after a 200 reply, because the else branch returns.
    if (this.activity.periods != null)
    {
    activity.periods.clear();
    activity.timeAdapter.notifyDataSetChanged();
    }
    this.activity.initData();   
  }
}
