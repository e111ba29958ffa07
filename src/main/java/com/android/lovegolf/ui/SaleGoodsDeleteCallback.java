/*
 * Handles the server reply to a goods deletion. Any reply other than 200 only shows the server's
 * reason. Success shows the reason, empties the list, reloads the data and broadcasts the
 * EXTRA_DATA action so other listeners can refresh.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class SaleGoodsDeleteCallback extends AjaxCallback<String> {
    final SaleGoodsActivity activity;

    SaleGoodsDeleteCallback(SaleGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String json, AjaxStatus status) {
        super.callback(url, json, status);

        CallResponse response = HttpResponseHelper.parseResponse(url, json, status);

        // When parseResponse returns null, nothing is shown at all.
        if (response == null || response.getStatus() != 200) {
            if (response != null) {
                Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();

            // The list is cleared and the adapter notified before initData, so rows that were
            // deleted do not stay on screen while the reload runs.
            if (activity.goodsList != null) {
                activity.goodsList.clear();
                activity.goodsAdapter.notifyDataSetChanged();
            }
            activity.initData();

            Intent intent = new Intent();
            // The broadcast is an implicit intent with only an action set, and no extras.
            intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
            activity.sendBroadcast(intent);
        }
    }
}
