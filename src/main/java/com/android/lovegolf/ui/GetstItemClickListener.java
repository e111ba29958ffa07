/*
 * Reacts to a tap on a site row. It marks that row selected in the adapter, copies the site's id
 * and name into the activity, clears the court times and requests the court times for the new
 * site.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Getst;

class GetstItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ClubReservationActivity activity;
  
  GetstItemClickListener(ClubReservationActivity paramClubReservationActivity)
  {
    this.activity = paramClubReservationActivity;
  }
  
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.siteAdapter.setSelectedPosition(paramInt);
    this.activity.siteAdapter.notifyDataSetChanged();
    Getst localGetst = (Getst)activity.sites.get(paramInt);
    this.activity.siteId = localGetst.getId();
    this.activity.siteName = localGetst.getName();
    // Old court times are cleared first, so times of the previous site are not shown while the new
    // ones load.
    if (this.activity.courtTimes != null)
    {
      this.activity.courtTimes.clear();
      this.activity.sessionAdapter.notifyDataSetChanged();
    }
    this.activity.loadCourtTimes();
  }
}
