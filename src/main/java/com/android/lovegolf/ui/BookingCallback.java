/*
 * Handles the reply to a booking request from StadiumDetailsActivity. The server's status reason
 * is toasted either way, and only a status of 200 also reloads the activity's booking data.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class BookingCallback extends AjaxCallback<String>
{
  final StadiumDetailsActivity activity;

  BookingCallback(StadiumDetailsActivity activity)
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
      Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
      // The three loads run in this order right after the toast, refreshing index, screen and time
      // data.
      this.activity.loadLxIndex();
      this.activity.loadLxScreen();
      this.activity.loadLxTime();
      return;
    }
    if (response != null)
      Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
  }
}
