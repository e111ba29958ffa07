/*
 * Ajax callback for a cancel-order reply; it reaches OrderClubActivity through the click listener
 * that sent the request. On 200 it clears the shown orders and reloads them with the loader
 * matching listType "1" or "2"; any other listType leaves the list empty. A non-200 reply shows
 * the server's reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class OrderCancelCallback extends AjaxCallback<String>{
	final OrderCancelClickListener cancelListener;

	OrderCancelCallback(OrderCancelClickListener cancelListener){
		this.cancelListener=cancelListener;
	}
	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response=HttpResponseHelper.parseResponse(url, json, status);
		if(response!=null&&response.getStatus()==200){				
			  if (cancelListener.activity.orderList != null) {
					// Clearing and notifying first blanks the list at once, before the reload
					// reply arrives.
					cancelListener.activity.orderList.clear();		
					cancelListener.activity.orderAdapter.notifyDataSetChanged();
				}		
				if(cancelListener.activity.listType.equals("1")){
					cancelListener.activity.loadAllOrders();
				}else if(cancelListener.activity.listType.equals("2")){
					cancelListener.activity.loadOrdersByStatus();
				}
				return;
			}else if(response!=null){
				Toast.makeText(cancelListener.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			}
	}
	
}
