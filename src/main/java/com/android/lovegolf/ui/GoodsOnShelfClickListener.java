/*
 * Click handler that puts one goods item on the shelf. It calls changeGoodsStatus with the item's
 * id and status 1.
 */
package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.model.SalesGoods;

class GoodsOnShelfClickListener implements View.OnClickListener {

	final SaleGoodsAdapter    adapter;
	private final SalesGoods goods;

	GoodsOnShelfClickListener(SaleGoodsAdapter adapter, SalesGoods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		 adapter.activity.changeGoodsStatus(goods.getId(), 1);
	}
}
