/*
 * Handles the screen-list reply for StadiumDetailsActivity and keeps siteAdapter in step with
 * siteItems, which the adapter reads directly. A parsed reply with a status other than 200 is
 * toasted with its reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Getst;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

/**
 * Fills siteItems from the "screen" reply, selects the first entry and reloads sites. When there
 * are no screens, it empties the list and shows club_stadium_yd.
 */
class ScreenListCallback2 extends AjaxCallback<String>
{
  final StadiumDetailsActivity activity;

  ScreenListCallback2(StadiumDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void callback(String url, String json, AjaxStatus status)
  {
    super.callback(url, json, status);
    CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
    if ((response != null) && (response.getStatus() == 200))
    {
      List screens = response.getResultList("screen", Getst.class);
      if ((screens != null) && (!screens.isEmpty()))
      {
        // screenName follows the first screen, matching the row that gets selected below.
        this.activity.screenName = ((Getst)screens.get(0)).getScreenname();
        if (this.activity.siteItems != null)
        {
          // Clearing and notifying first drops the old rows before the new ones are added.
          this.activity.siteItems.clear();
          this.activity.siteAdapter.notifyDataSetChanged();
        }
        this.activity.siteItems.addAll(screens);
        // The selection is set before the notify so the first row is drawn highlighted, and
        // reloadSites runs after the list is ready.
        this.activity.siteAdapter.setSelectedPosition(0);
        this.activity.siteAdapter.notifyDataSetChanged();
        this.activity.reloadSites();
        return;
      }
      // A null or empty screen array also reaches this branch.
      if (this.activity.siteItems != null)
      {
        this.activity.siteItems.clear();
        this.activity.siteAdapter.notifyDataSetChanged();
      }
      Toast.makeText(this.activity, this.activity.getResources().getString(R.string.club_stadium_yd), Toast.LENGTH_SHORT).show();
      return;
    }
    if (response != null)
      Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
  }
}
