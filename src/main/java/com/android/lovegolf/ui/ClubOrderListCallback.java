/*
 * Takes in one page of club orders. Page 1 replaces the activity's orders and later pages are
 * appended. After the adapter and list height are refreshed, the paging info either advances
 * pageNumber or clears hasMore. isLoading is reset whatever the outcome, so the next page request
 * can start.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ClubOrder;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.android.lovegolf.untils.ListViewUtils;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class ClubOrderListCallback extends AjaxCallback<String> {
    final ClubOrderActivity activity;

    ClubOrderListCallback(ClubOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String response, AjaxStatus status) {
    	super.callback(url, response, status);
		final CallResponse result = HttpResponseHelper.parseResponse(url, response, status);
		if (result == null || result.getStatus() != 200) {			
			if (result != null) {
				Toast.makeText(activity, result.getStatusReson(), Toast.LENGTH_SHORT).show();
			}
		} else {	

			// 获取订单信息
			if(activity.pageNumber == 1){
				// Clearing only on page 1 lets a fresh load start over, while later pages build on
				// what is already listed.
				activity.orders.clear();
			}
			final List<ClubOrder> ods = result.getResultList("content", ClubOrder.class);
			if (ods != null) {
				activity.orders.addAll(ods);
			}
			activity.orderAdapter.notifyDataSetChanged();
			
			// The offset grows by 10 for each page already loaded: page 1 gives 0 and page 3 gives
			// 20.
			ListViewUtils.setListViewHeightWithOffset(activity.orderList, activity.pageNumber*10-10);
			
			activity.pageInfo = result.getPagingInfo();
			if(activity.pageInfo != null ){
				// While pageNumber is below the reported page count it advances to the next page. Once
				// it is not below, hasMore turns false.
				if(activity.pageNumber < activity.pageInfo.getPages()){
					activity.pageNumber++;
				}else{
					activity.hasMore = false;
				}
			}
			
		}
		
		// This also runs on failed or unparsable replies, so an error never leaves isLoading set.
		activity.isLoading = false;
    }
}
