package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * Shows both auth layouts and sets selectedPrice to "1" only when the result is "0" and the role
 * value is not "2". Any other successful reply hides them, and selectedPrice is never reset here.
 */
class ButtonVisibilityCallback extends AjaxCallback<String>
{
  final StadiumDetailsActivity activity;

  ButtonVisibilityCallback(StadiumDetailsActivity activity)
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
      if ((response.getResult().equals("0")) && (!LoveGolfApplication.getRole().equals("2")))
      {
        this.activity.selectedPrice = "1";
        this.activity.authLayout1.setVisibility(View.VISIBLE);
        this.activity.authLayout2.setVisibility(View.VISIBLE);
      }
      else
      {
        this.activity.authLayout1.setVisibility(View.GONE);
        this.activity.authLayout2.setVisibility(View.GONE);
      }
      return;
    }
    if (response != null)
    {
      Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
    }
  }
}
