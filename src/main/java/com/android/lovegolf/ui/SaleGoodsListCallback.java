/*
 * Fills the sale-goods list from one page of the server reply. Page 0 replaces the list and later
 * pages append to it. It also stores the paging info and refreshes the adapter when items arrive.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.SalesGoods;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class SaleGoodsListCallback extends AjaxCallback<String> {
    final SaleGoodsActivity activity;

    SaleGoodsListCallback(SaleGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String json, AjaxStatus status) {

        super.callback(url, json, status);

        CallResponse response = HttpResponseHelper.parseResponse(url, json, status);

        if (response == null || response.getStatus() != 200) {

            if (response != null) {
                Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
            }

        } else {

            List<SalesGoods> list = response.getResultList("list", SalesGoods.class);

            // currentPage 0 means a fresh load: old rows are dropped first. Page 2, for example,
            // adds its items after those already shown.
            if (activity.currentPage == 0) {
                activity.goodsList.clear();
            }
            // Paging info is updated even when the list field is missing from the reply.
            activity.pageInfo = response.getPagingInfo();

            // With a null list the adapter is not notified, so after a page-0 clear the screen may
            // still show the old rows until the next change.
            if (list != null) {

                activity.goodsList.addAll(list);

                activity.goodsAdapter.notifyDataSetChanged();
            }
        }
    }
}
