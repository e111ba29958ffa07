/*
 * Handles the result of a withdrawal submission. A 200 response shows the server's status reason
 * as a long toast and finishes the activity. Any other response leaves the screen open with no
 * message.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class WithdrawalSubmitCallback extends AjaxCallback<String> {
    final WithdrawalActivity activity;

    WithdrawalSubmitCallback(WithdrawalActivity withdrawalactivity)
    {
    	activity = withdrawalactivity;
    }

    @Override
    public void callback(String url, String content, AjaxStatus ajaxstatus)
    {
        CallResponse callresponse = HttpResponseHelper.parseResponse(url, content, ajaxstatus);
        if(callresponse != null && callresponse.getStatus() == 200)
        {
        	Toast.makeText(activity, callresponse.getStatusReson(), Toast.LENGTH_LONG).show();
        	// The toast is already shown when the activity finishes, and it stays on screen after
        	// the activity closes.
        	activity.finish();
        }
    }
}
