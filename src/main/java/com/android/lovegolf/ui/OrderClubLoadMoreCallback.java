/*
 * Ajax callback for OrderClubActivity's all-orders listing, paged by memorderPage. On 200 it first
 * asks for fresh order counts through loadOrderStatus and clears the list when on page 1. It then
 * saves the paging info, appends the "content" orders and sets isAllOrdersMode to true. A 200
 * reply without content, or any non-200 reply, empties the shown list, and a non-200 reply also
 * toasts the server's reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Memorders;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class OrderClubLoadMoreCallback extends AjaxCallback<String>{
	final OrderClubActivity activity;
	OrderClubLoadMoreCallback(OrderClubActivity activity){
		this.activity=activity;
	}
	@Override
	@SuppressWarnings("unchecked")
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response=HttpResponseHelper.parseResponse(url, json, status);
		if(response!=null&&response.getStatus()==200){
			activity.loadOrderStatus();
			if (activity.memorderPage == 1) {
				activity.orderList.clear();
			}
			activity.pageInfo=response.getPagingInfo();
			List<Memorders> membs=(List<Memorders>) response.getResultList("content", Memorders.class);
			if(membs!=null){										
				activity.isAllOrdersMode = true;
				activity.orderList.addAll(membs);
				activity.orderAdapter.notifyDataSetChanged();
			}else{
				// A missing content list clears the list on any page, so rows from earlier pages
				// are dropped too.
				if (activity.orderList != null) {
					activity.orderList.clear();	
					activity.orderAdapter.notifyDataSetChanged();
				}
			}						
		}else{
			if (activity.orderList != null) {
				activity.orderList.clear();	
				activity.orderAdapter.notifyDataSetChanged();
			}
			if (response != null) {
				Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
}
