/*
 * Ajax callback that updates three count badges on OrderActivity from the counts object in a 200
 * reply, and also stores that object in unreadNumber. Fnum, Lnum and Gnum each drive one badge. A
 * non-zero value is shown as text, "0" hides the badge, and an empty string leaves the badge as it
 * was. A non-200 reply shows the server's reason.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class OrderBadgeCallback extends AjaxCallback<String>{
	final OrderActivity activity;
	OrderBadgeCallback(OrderActivity activity){
		this.activity=activity;
	}
	@Override
	public void callback(String url, String json, AjaxStatus status) {
		CallResponse response=HttpResponseHelper.parseResponse(url, json, status);
		if(response!=null&&response.getStatus()==200){
			// Overwritten on every 200 reply, so unreadNumber becomes null when the reply yields
			// no object, and the badges then keep their old state.
			activity.unreadNumber=(SeenoreAdorderNum) response.getResult(SeenoreAdorderNum.class);
			if(activity.unreadNumber!=null){
				// Counts are compared as strings, so "5" is shown, "0" hides the badge, and a
				// value such as "00" counts as non-zero and is shown.
				if(!activity.unreadNumber.getFnum().equals("")){
					if(!activity.unreadNumber.getFnum().equals("0")){
						activity.unreadCountView.setText(activity.unreadNumber.getFnum());
						activity.unreadCountView.setVisibility(View.VISIBLE);
					}else{
						activity.unreadCountView.setVisibility(View.GONE);
					}
				}
				if(!activity.unreadNumber.getLnum().equals("")){
					if(!activity.unreadNumber.getLnum().equals("0")){
						activity.unreadCountView1.setText(activity.unreadNumber.getLnum());
						activity.unreadCountView1.setVisibility(View.VISIBLE);
					}else{
						activity.unreadCountView1.setVisibility(View.GONE);
					}
				}
				if(!activity.unreadNumber.getGnum().equals("")){
					if(!activity.unreadNumber.getGnum().equals("0")){
						activity.unreadCountView2.setText(activity.unreadNumber.getGnum());
						activity.unreadCountView2.setVisibility(View.VISIBLE);
					}else{
						activity.unreadCountView2.setVisibility(View.GONE);
					}
				}
			}
		}else{
			if(response!=null){
				Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
