/*
 * Handles the lxinfo reply for StadiumDetailsActivity. The first entry's start and end times fill
 * timeText2 as start~end, and the lxinfo and oncach lists go to showLxInfo. A missing or empty
 * lxinfo list changes nothing, and a parsed reply with another status is toasted.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.LxInfo;
import com.android.lovegolf.model.OnCach;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class StadiumInfoCallback extends AjaxCallback<String>
{
  final StadiumDetailsActivity activity;

  StadiumInfoCallback(StadiumDetailsActivity activity)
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
      List lxInfoList = response.getResultList("lxinfo", LxInfo.class);
      if ((lxInfoList != null) && !lxInfoList.isEmpty())
      {
        // Only the first entry's times are shown, joined by a tilde.
        this.activity.timeText2.setText(new StringBuilder(String.valueOf(((LxInfo)lxInfoList.get(0)).getStarttime())).append("~").append(((LxInfo)lxInfoList.get(0)).getEndtime()).toString());
        // showLxInfo reads the first lxinfo entry, so it runs only when there is one.
        this.activity.showLxInfo(lxInfoList, response.getResultList("oncach", OnCach.class));
      }
      return;
    }
    if (response != null)
      Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
  }
}
