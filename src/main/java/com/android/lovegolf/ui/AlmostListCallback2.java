/*
 * Ajax callback that fills AlmostActivity's list from one page of a paged server reply. On status
 * 200 it clears the list only when the activity is on page 1, so later pages append. It then
 * stores the paging info, appends the "content" items and refreshes the adapter. A non-200 reply
 * shows the server's reason, and a null parse result does nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.Almost;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class AlmostListCallback2 extends AjaxCallback<String>{
	final AlmostActivity activity;
	AlmostListCallback2(AlmostActivity activity){
		this.activity=activity;
	}
	@Override
	@SuppressWarnings("unchecked")
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response=HttpResponseHelper.parseResponse(url, json, status);
		if(response!=null&&response.getStatus()==200){
			if(activity.page == 1){
				activity.almosts.clear();
			}
			activity.pageInfo=response.getPagingInfo();
			List<Almost> alms=(List<Almost>) response.getResultList("content", Almost.class);
			if(alms!=null){				
				activity.almosts.addAll(alms);
				activity.adapter.notifyDataSetChanged();
			}
		}else if(response!=null){
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT)
					.show();
		}
	}

}
