/*
 * Positive button of the period-delete dialog. It posts the period's id and bid, plus the phone
 * and token kept in LoveGolfApplication, to DELETE_DATE through the activity's AQuery. Progress
 * shows on the dialog, which is passed to PeriodDeleteCallback so it can be closed on success.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.DialogInterface;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Period;

import java.util.HashMap;
import java.util.Map;

class PeriodDeleteConfirmListener
  implements DialogInterface.OnClickListener
{
  final PeriodLongClickListener parent;
  private final Period period;
  
  PeriodDeleteConfirmListener(PeriodLongClickListener paramPeriodLongClickListener, Period paramPeriod)
  {
    this.parent = paramPeriodLongClickListener;
    this.period = paramPeriod;
  }
  
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Map<String, Object> localHashMap;
    localHashMap = new HashMap<String, Object>();
    localHashMap.put("id", this.period.getId());
    // bid comes from the period itself here, whereas the site delete takes it from
    // LoveGolfApplication.
    localHashMap.put("bid", this.period.getBid());
    localHashMap.put("tel", LoveGolfApplication.getTel());
    localHashMap.put("token", LoveGolfApplication.getToken());
    parent.activity.aQuery.progress(paramDialogInterface).ajax(ApiEndpoints.DELETE_DATE, localHashMap, String.class, new PeriodDeleteCallback(this,paramDialogInterface));
  }
}
