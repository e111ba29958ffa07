/*
 * Long-pressing a period row opens a confirmation dialog for deleting that period. The positive
 * button gets a PeriodDeleteConfirmListener holding the pressed Period, and the negative button
 * gets a PeriodDeleteCancelListener. Both keep this listener as parent to reach the activity.
 */
package com.android.lovegolf.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Period;

class PeriodLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  
	final ClubReservationActivity activity;
  
  PeriodLongClickListener(ClubReservationActivity paramClubReservationActivity)
  {
	this.activity = paramClubReservationActivity;
  }
  
  public boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The Period object is fetched at press time, so the delete uses this item's id and bid.
    Period localPeriod = (Period)this.activity.periods.get(paramInt);
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
    localBuilder.setMessage(this.activity.getBaseContext().getResources().getString(R.string.club_account_sc)).setPositiveButton(this.activity.getBaseContext().getResources().getString(R.string.club_account_reservation_ok), new PeriodDeleteConfirmListener(this, localPeriod)).setNegativeButton(this.activity.getBaseContext().getResources().getString(R.string.club_account_reservation_cancel), new PeriodDeleteCancelListener(this));
    localBuilder.create().show();
    return true;
  }
}
