/*
 * Holds one row's goods, so a click on that row's edit view calls SaleGoodsActivity.editGoods with
 * the item's id.
 */
package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.model.SalesGoods;

class SaleGoodsItemClickListener implements View.OnClickListener {
    final SaleGoodsAdapter adapter;
    private final SalesGoods goods;

    SaleGoodsItemClickListener(SaleGoodsAdapter saleGoodsAdapter, SalesGoods salesGoods) {
        adapter = saleGoodsAdapter;
        goods = salesGoods;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.editGoods(goods.getId());
    }
}
