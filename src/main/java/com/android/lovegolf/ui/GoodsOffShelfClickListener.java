/*
 * Click handler that takes one goods item off the shelf. It calls changeGoodsStatus with the
 * item's id and status 0.
 */
package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.model.SalesGoods;

class GoodsOffShelfClickListener implements View.OnClickListener {

    final SaleGoodsAdapter    adapter;
    private final SalesGoods goods;

    GoodsOffShelfClickListener(SaleGoodsAdapter adapter, SalesGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.changeGoodsStatus(goods.getId(), 0);
    }
}
