/*
 * Handles the reply to a goods status change. A 200 reply shows the reason, clears the list,
 * reloads it and broadcasts EXTRA_DATA. Any other parsed reply only shows the reason.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class SaleGoodsUpdateCallback extends AjaxCallback<String> {
    final SaleGoodsActivity activity;

    SaleGoodsUpdateCallback(SaleGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String json, AjaxStatus status) {
    	
        super.callback(url, json, status);
        
        CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
        
        // Status is compared with 200 exactly, so other 2xx values take the failure path.
        if (response != null && response.getStatus() == 200) {
            
        	Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
            
            // The null check only protects goodsList; goodsAdapter must already exist whenever the
            // list does.
            if (activity.goodsList != null) {
                activity.goodsList.clear();
                activity.goodsAdapter.notifyDataSetChanged();
            }
            // initData is called after the clear, so the rows fetched next fill an empty list.
            activity.initData();
            // This is the same EXTRA_DATA action sent after a delete, so listeners treat both
            // changes alike.
            Intent intent = new Intent();
            intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
            activity.sendBroadcast(intent);  
            
        } else if (response != null) {
            
            Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
            
        }
    }
}
