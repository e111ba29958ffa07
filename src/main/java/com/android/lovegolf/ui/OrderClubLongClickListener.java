/*
 * Long-press handler that takes the order at the pressed position in orderList and asks
 * OrderClubActivity to show its delete dialog for that order's id.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Memorders;

class OrderClubLongClickListener implements AdapterView.OnItemLongClickListener{
	final OrderClubActivity activity;
	OrderClubLongClickListener(OrderClubActivity activity){
		this.activity=activity;
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		Memorders memorders = activity.orderList.get(position);
		String orderId=memorders.getId();
		activity.showDeleteDialog(orderId);
		// Returning true consumes the long press, so no normal item click follows it.
		return true;
	}
}
