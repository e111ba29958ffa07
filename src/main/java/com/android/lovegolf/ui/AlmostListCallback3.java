/*
 * Handles the reply to an almost-list page request for AlmostListActivity. A reply with status 200
 * updates the activity's paging info, the rank label and the shared almostLists that its adapter
 * shows. Any other parsed reply is shown as a toast, and a null parse does nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.AlmostList;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class AlmostListCallback3 extends AjaxCallback<String>
{
  final AlmostListActivity activity;

  AlmostListCallback3(AlmostListActivity activity)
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
      // Page 1 replaces the list, and any later page is appended to what earlier replies loaded.
      if (this.activity.page == 1)
        this.activity.almostLists.clear();
      this.activity.pageInfo = response.getPagingInfo();
      // photoPath takes the same count string that the rank label shows.
      this.activity.photoPath = this.activity.pageInfo.getCount();
      // A count of "0" shows almost_qac. Any other count is placed with the user's name between
      // the almost_qad, almost_mc and almost_ming strings.
      if (this.activity.pageInfo.getCount().equals("0"))
        this.activity.rankView.setText(this.activity.getBaseContext().getResources().getString(R.string.almost_qac));
      else
        this.activity.rankView.setText(this.activity.getBaseContext().getResources().getString(R.string.almost_qad) + LoveGolfApplication.getName() + this.activity.getBaseContext().getResources().getString(R.string.almost_mc) + this.activity.pageInfo.getCount() + this.activity.getBaseContext().getResources().getString(R.string.almost_ming));
      // Entries come from the reply's content array, and the adapter redraws only when that array
      // yields a list.
      List almostList = response.getResultList("content", AlmostList.class);
      if (almostList != null)
      {
        this.activity.almostLists.addAll(almostList);
        this.activity.adapter.notifyDataSetChanged();
      }
      return;
    }
    // A null parsed response ends here without any message.
    if (response != null)
      Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
  }
}
