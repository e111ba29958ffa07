/*
 * Loads the shop's channel list from the server reply. When the list is present, the activity
 * builds the channel tabs and then their fragments. A non-200 reply that parses shows its reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ShopList;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ShopListCallback extends AjaxCallback<String> {

    final ShopActivity        activity;

    ShopListCallback(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String json, AjaxStatus status) {

        
        CallResponse response = HttpResponseHelper.parseResponse(url, json, status);

        if (response != null && response.getStatus() == 200) {
            // columnList is replaced even when the result is null, which drops the previous
            // channels.
            activity.columnList = response.getResultList("list", ShopList.class);

            if (activity.columnList != null) {
                // Tabs are added before fragments, so both are built from the same columnList in
                // the same order.
                activity.addChannelTabs();
                activity.initFragments();
            }
        } else {
            if (response != null) {
                Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
