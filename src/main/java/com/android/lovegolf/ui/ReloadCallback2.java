/*
 * Handles a reply after which StadiumDetailsActivity's evaluations are reloaded from scratch. The
 * status reason is toasted on success and on failure.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ReloadCallback2 extends AjaxCallback<String>
{
  final StadiumDetailsActivity activity;

  ReloadCallback2(StadiumDetailsActivity activity)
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
      // The flag is set before loadEvaluations so that EvaluationPageCallback clears the old list
      // instead of appending to it.
      this.activity.evaluationReload = true;
      this.activity.loadEvaluations();
      Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
      return;
    }
    if (response != null)
    {
      Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
    }
  }
}
