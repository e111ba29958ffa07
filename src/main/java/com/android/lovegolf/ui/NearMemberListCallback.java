/*
 * Ajax callback that loads one page of nearby members into NumActivity. On a 200 reply for page 1
 * it clears the shared list and refreshes the adapter before anything else, so old rows vanish
 * even when the reply has no "content" list. Later pages only append. Paging info is saved on
 * every 200 reply, and a non-200 reply shows the server's reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.NearMember;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class NearMemberListCallback extends AjaxCallback<String>{
	final NumActivity activity;
	NearMemberListCallback(NumActivity activity){
		this.activity=activity;
	}
	@Override
	@SuppressWarnings("unchecked")
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response=HttpResponseHelper.parseResponse(url, json, status);
		if(response!=null&&response.getStatus()==200){				
		  if(activity.page==1){
				activity.members.clear();
				activity.adapter.notifyDataSetChanged();
			}
		  activity.pageInfo=response.getPagingInfo();
		  List<NearMember> near=(List<NearMember>) response.getResultList("content", NearMember.class);
		  if(near!=null){
				activity.members.addAll(near);
				activity.adapter.notifyDataSetChanged();				
			}
		}else if(response!=null){
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT)
					.show();
		}
	}
	
}
