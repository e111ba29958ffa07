/*
 * Handles the server reply to an address deletion for AddressActivity. HttpResponseHelper parses
 * the raw reply. A status other than 200 only shows the server's reason. A 200 shows the reason,
 * empties the activity's address list and reloads it through initData.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class AddressDeleteCallback
  extends AjaxCallback<String>
{
  final AddressActivity activity;
  
  AddressDeleteCallback(AddressActivity paramAddressActivity)
  {
    this.activity = paramAddressActivity;
  }
  
  public void callback(String paramString1, String paramString2, AjaxStatus paramAjaxStatus)
  {
    super.callback(paramString1, paramString2, paramAjaxStatus);
    CallResponse localCallResponse = HttpResponseHelper.parseResponse(paramString1, paramString2, paramAjaxStatus);
    if ((localCallResponse == null) || (localCallResponse.getStatus() != 200))
    {
    	if (localCallResponse != null) {
    		Toast.makeText(activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
    	}
    	return;
    }
    Toast.makeText(activity, localCallResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
    // The list is emptied and the adapter notified before initData runs, so the deleted entry
    // leaves the screen right away and the reload starts from an empty list.
    activity.addresses.clear();
    activity.adapter.notifyDataSetChanged();
    this.activity.initData();
  }
}
