/*
 * Ajax callback that, on a 200 reply carrying a "list", clears NewsAddressActivity's regions, sets
 * parentRegionId to "2", appends the new items and refreshes the adapter. A reply with no list
 * keeps the current items. A non-200 reply shows the server's reason, and a null parse result is
 * ignored.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.DqAddress;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class NewsAddressTypeTwoCallback extends AjaxCallback<String>{
	final NewsAddressActivity activity;
	NewsAddressTypeTwoCallback(NewsAddressActivity activity){
		this.activity=activity;
	}
	@Override
	@SuppressWarnings("unchecked")
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response=HttpResponseHelper.parseResponse(url, json, status);
		if(response!=null&&response.getStatus()==200){
			List<DqAddress> dqs=(List<DqAddress>) response.getResultList("list", DqAddress.class);
			if(dqs!=null){
				if(activity.regions!=null){
					activity.regions.clear();
				}
				activity.parentRegionId = "2";
				activity.regions.addAll(dqs);
				activity.adapter.notifyDataSetChanged();
			}	
		}else if(response!=null){
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
	
}
