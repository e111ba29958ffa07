/*
 * Handles the initial stadium load for StadiumDetailsActivity. On HTTP 200 it updates the time
 * text from the first lxtime entry, replaces lxcItems with the lxscreen entries, selects the first
 * screen and takes its name as screenName, may reveal the create button, and passes lxinfo and
 * oncach to showLxInfo. Any other parsed status shows the server's reason as a toast.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Getst;
import com.android.lovegolf.model.LxInfo;
import com.android.lovegolf.model.LxTime;
import com.android.lovegolf.model.OnCach;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.apache.http.HttpStatus;

import java.util.List;

class StadiumDetailsLoadCallback extends AjaxCallback<String> {
	final StadiumDetailsActivity activity;

	StadiumDetailsLoadCallback(StadiumDetailsActivity stadiumdetailsactivity) {
		activity = stadiumdetailsactivity;
	}

	@Override
	public void callback(final String url, final String content, final AjaxStatus status) {
		super.callback(url, content, status);
        CallResponse response = HttpResponseHelper.parseResponse(url, content, status);
        
        if(response != null && response.getStatus() == HttpStatus.SC_OK ){
        	activity.lxTimes = response.getResultList("lxtime", LxTime.class);         	
        	if(activity.lxTimes != null){
            	// Builds the same start~end text as the info callback, here by string
            	// concatenation.
            	activity.timeText2.setText(((LxTime) activity.lxTimes.get(0)).getStarttime()+"~"+ ((LxTime) activity.lxTimes.get(0)).getEndtime());        		
        	}
        	
    		List<Getst> siteItems = response.getResultList("lxscreen", Getst.class);
    		if(siteItems!= null){        		
    			// The first screen becomes current, matching setSelectedPosition(0) below, so the
    			// highlighted row and screenName agree.
    			activity.screenName = siteItems.get(0).getScreenname();
    			if(activity.lxcItems!= null){
    				// Clearing and notifying before addAll empties the list on screen first, so
    				// the new entries replace the old ones rather than being appended to them.
    				activity.lxcItems.clear();
    				activity.lxcAdapter.notifyDataSetChanged();
    			}
    			activity.lxcItems.addAll(siteItems);
    			activity.lxcAdapter.setSelectedPosition(0);
    			activity.lxcAdapter.notifyDataSetChanged();
    		}        	
    		List<LxInfo> lxInfolist = response.getResultList("lxinfo", LxInfo.class);
    		// ocList may be null; it is passed to showLxInfo unchanged.
    		List<OnCach> ocList= response.getResultList("oncach", OnCach.class);
    		
    		// The create button is shown only to the owner of this stadium
    		if(activity.type.equals("2") && LoveGolfApplication.getRole().equals("2")){
    			// The stadium id must equal the logged-in user id. This callback only ever shows
    			// the button and never hides it.
    			if(activity.stadiumId.equals(LoveGolfApplication.getId())){
    				activity.btnLxcCreate.setVisibility(View.VISIBLE);
    			}
    		}
    		
    		// Runs only with at least one lxinfo entry, which showLxInfo reads.
    		if (lxInfolist != null && !lxInfolist.isEmpty())
    			activity.showLxInfo(lxInfolist,ocList);
        } else if (response != null) {
        	Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
	}
}
