/*
 * After a request finishes, runs the superclass callback and asks the activity to reload its sites
 * only when the parsed status is 200. Other or unparsable responses are dropped without any
 * message.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.apache.http.HttpStatus;

class StadiumDetailsRefreshCallback extends AjaxCallback<String> {
	final StadiumDetailsActivity activity;

	StadiumDetailsRefreshCallback(
			StadiumDetailsActivity stadiumdetailsactivity) {
		activity = stadiumdetailsactivity;
	}

	@Override
	public void callback(final String url, final String content, final AjaxStatus status) {
		super.callback(url, content, status);
        CallResponse response = HttpResponseHelper.parseResponse(url, content, status);
        
        if(response != null && response.getStatus() == HttpStatus.SC_OK ){
    		activity.reloadSites();
        }
	}
}
