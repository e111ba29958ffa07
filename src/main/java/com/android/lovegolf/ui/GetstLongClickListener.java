/*
 * Long-pressing a site row opens a confirmation dialog for deleting that site. The positive button
 * gets a GetstDeleteConfirmListener carrying the pressed Getst, and the negative button gets a
 * GetstDeleteCancelListener. Both keep this listener as parent so they can reach the activity.
 */
package com.android.lovegolf.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Getst;

class GetstLongClickListener
  implements AdapterView.OnItemLongClickListener
{
 final ClubReservationActivity activity;
  
  GetstLongClickListener(ClubReservationActivity paramClubReservationActivity)
  {
	this.activity = paramClubReservationActivity;
  }
  
  public boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Getst localGetst = (Getst)this.activity.sites.get(paramInt);
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
    localBuilder.setMessage(this.activity.getBaseContext().getResources().getString(R.string.club_account_cc)).setPositiveButton(this.activity.getBaseContext().getResources().getString(R.string.club_account_reservation_ok), new GetstDeleteConfirmListener(this, localGetst)).setNegativeButton(this.activity.getBaseContext().getResources().getString(R.string.club_account_reservation_cancel), new GetstDeleteCancelListener(this));
    localBuilder.create().show();
    // Returning true consumes the long press, so the row's item-click listener does not also fire
    // for it.
    return true;
  }
}
