/*
 * Handles a stadium list reply for StadiumActivity. A 200 status stores the paging info and
 * appends the "content" items to stadiums, after first clearing the list when page is 1. Any other
 * parsed status shows its reason as a short toast.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Stadium;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class StadiumListCallback extends AjaxCallback<String> {
	final StadiumActivity activity;

    StadiumListCallback(StadiumActivity stadiumactivity)
    {
        activity = stadiumactivity;
    }

    public void callback(String s, String s1, AjaxStatus ajaxstatus)
    {
        super.callback(s, s1, ajaxstatus);
        CallResponse callresponse = HttpResponseHelper.parseResponse(s, s1, ajaxstatus);
        if(callresponse != null && callresponse.getStatus() == 200)
        {
            // Clearing only on page 1 keeps the rows already loaded when page is above 1, so each
            // later page extends the list.
            if(activity.page == 1){
            	activity.stadiums.clear();
            }
            activity.pageInfo = callresponse.getPagingInfo();
            List list = callresponse.getResultList("content", Stadium.class);
            // A null content list leaves stadiums as it is and skips the adapter refresh.
            if(list != null)
            {
            	activity.stadiums.addAll(list);
            	activity.stadiumAdapter.notifyDataSetChanged();
            }
        } else if(callresponse != null)
        {
            Toast.makeText(activity, callresponse.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
