/*
 * Handles the reply that lists periods for ClubReservationActivity. A 200 reply with a non-empty
 * "dates" list appends those periods. It then selects the first one by storing its id as fieldId
 * and highlighting row 0, and calls loadSessions, so the screen starts with the first period
 * chosen.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Period;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class PeriodListCallback3
  extends AjaxCallback<String>
{
  final ClubReservationActivity activity;
  
  PeriodListCallback3(ClubReservationActivity paramClubReservationActivity)
  {
	this.activity = paramClubReservationActivity;
  }
  
  public void callback(String paramString1, String paramString2, AjaxStatus paramAjaxStatus)
  {
    super.callback(paramString1, paramString2, paramAjaxStatus);
    CallResponse localCallResponse = HttpResponseHelper.parseResponse(paramString1, paramString2, paramAjaxStatus);
    if ((localCallResponse == null) || (localCallResponse.getStatus() != 200))
    {
    	if (localCallResponse != null) {
    		Toast.makeText(activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
    	}
      return;
    }
    List localList = localCallResponse.getResultList("dates", Period.class);
    // A null or empty list leaves fieldId, the selection and the periods untouched and calls no
    // loadSessions.
    if (localList != null && !localList.isEmpty())
    {
      this.activity.fieldId = ((Period)localList.get(0)).getId();
      // addAll appends to whatever periods already holds rather than replacing it.
      this.activity.periods.addAll(localList);
      this.activity.timeAdapter.setSelectedPosition(0);
      this.activity.timeAdapter.notifyDataSetChanged();
      this.activity.loadSessions();
    }
  }
}
