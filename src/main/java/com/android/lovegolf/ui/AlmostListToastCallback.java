/*
 * Parses a finished request for AlmostListActivity with HttpResponseHelper and, whenever a
 * response could be parsed, shows its status reason as a short toast, whether the status is 200 or
 * not.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class AlmostListToastCallback extends AjaxCallback<String> {
    final AlmostListActivity activity;

    AlmostListToastCallback(AlmostListActivity almostlistactivity)
    {
    	activity = almostlistactivity;
    }

    @Override
    public void callback(String url, String content, AjaxStatus ajaxstatus)
    {
        CallResponse callresponse = HttpResponseHelper.parseResponse(url, content, ajaxstatus);
        // A null parse result falls through both branches, so the user sees nothing in that case.
        if(callresponse != null && callresponse.getStatus() == 200)
            Toast.makeText(activity, callresponse.getStatusReson(), Toast.LENGTH_SHORT).show();
        else
        if(callresponse != null)
            Toast.makeText(activity, callresponse.getStatusReson(), Toast.LENGTH_SHORT).show();
    }
}
