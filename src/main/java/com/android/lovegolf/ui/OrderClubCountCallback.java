/*
 * Ajax callback that stores the counts object from a 200 reply in OrderClubActivity's orderCount
 * and updates four badges from it. Each count string decides its badge the same way. A non-zero
 * value becomes the badge text and makes it visible, "0" hides it, and an empty string leaves it
 * as it was. A non-200 reply shows the server's reason, and a null parse result changes nothing.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class OrderClubCountCallback extends AjaxCallback<String>{
	final OrderClubActivity activity;

	OrderClubCountCallback(OrderClubActivity activity){
		this.activity=activity;
	}
	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response=HttpResponseHelper.parseResponse(url, json, status);
		if(response!=null&&response.getStatus()==200){
			// Assigned even when the reply yields no object, leaving orderCount null and every
			// badge in its previous state.
			activity.orderCount=(SeenoreAdorderNum) response.getResult(SeenoreAdorderNum.class);
			if(activity.orderCount!=null){
				// Compared as strings: "3" shows "3", "0" hides the badge, and "" keeps whatever
				// the badge showed before.
				if(!activity.orderCount.getXnum().equals("")){
					if(!activity.orderCount.getXnum().equals("0")){
						activity.unreadBadge.setText(activity.orderCount.getXnum());
						activity.unreadBadge.setVisibility(View.VISIBLE);
					}else{
						activity.unreadBadge.setVisibility(View.GONE);
					}
				}
				if(!activity.orderCount.getYnum().equals("")){
					if(!activity.orderCount.getYnum().equals("0")){
						activity.unreadBadge1.setText(activity.orderCount.getYnum());
						activity.unreadBadge1.setVisibility(View.VISIBLE);
					}else{
						activity.unreadBadge1.setVisibility(View.GONE);
					}
				}
				if(!activity.orderCount.getDnum().equals("")){
					if(!activity.orderCount.getDnum().equals("0")){
						activity.unreadBadge2.setText(activity.orderCount.getDnum());
						activity.unreadBadge2.setVisibility(View.VISIBLE);
					}else{
						activity.unreadBadge2.setVisibility(View.GONE);
					}
				}
				if(!activity.orderCount.getYnum().equals("")){
					if(!activity.orderCount.getYnum().equals("0")){
						activity.unreadBadge3.setText(activity.orderCount.getYnum());
						activity.unreadBadge3.setVisibility(View.VISIBLE);
					}else{
						activity.unreadBadge3.setVisibility(View.GONE);
					}
				}
			}
		}else if(response!=null){
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}

}
