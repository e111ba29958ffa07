/*
 * Click handler for a goods row's delete button. It passes the row's goods id to the activity's
 * deleteGoods, which is reached through the adapter.
 */
package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.model.SalesGoods;

class GoodsDeleteClickListener implements View.OnClickListener {

    final SaleGoodsAdapter adapter;
    private final SalesGoods goods;

    GoodsDeleteClickListener(SaleGoodsAdapter adapter, SalesGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.deleteGoods(this.goods.getId());
    }
}
