package com.android.lovegolf.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * Handles the status-change response; on success it toasts, clears and reloads the list, then
 * broadcasts, like the delete callback.
 */
class SaleGoodsUpdateCallback extends AjaxCallback<String> {
    final SaleGoodsActivity the;

    SaleGoodsUpdateCallback(SaleGoodsActivity the) {
        this.the = the;
    }

    @Override
    public void callback(String url, String json, AjaxStatus status) {
    	
        super.callback(url, json, status);
        
        CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
        
        // Only a parsed response with status 200 counts as success; a null response gets no
        // feedback.
        if (response != null && response.getStatus() == 200) {
            
        	Toast.makeText(the, response.getStatusReson(), Toast.LENGTH_SHORT).show();
            
            // goodsList may be null here, so it is cleared only when present; initData runs either
            // way.
            if (the.goodsList != null) {
                the.goodsList.clear();
                the.goodsAdapter.notifyDataSetChanged();
            }
            the.initData();
            Intent intent = new Intent();
            intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
            the.sendBroadcast(intent);  
            
        } else if (response != null) {
            
            Toast.makeText(the, response.getStatusReson(), Toast.LENGTH_SHORT).show();
            
        }
    }
}
