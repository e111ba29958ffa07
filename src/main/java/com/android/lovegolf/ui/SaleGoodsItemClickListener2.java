/*
 * Item-click listener for the sale-goods list; onItemClick is empty, so tapping a row does
 * nothing.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.AdapterView;

class SaleGoodsItemClickListener2 implements AdapterView.OnItemClickListener {
    final SaleGoodsActivity activity;

    SaleGoodsItemClickListener2(SaleGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
