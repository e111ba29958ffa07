/*
 * Starts PlatformPayActivity to pay for one order, passing the activity's orderType and the
 * order's fid, count, order number, coupon and price as extras. The "order" extra inverts
 * orderType: "1" sends "2", and any other type sends "1".
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

import com.android.lovegolf.model.Memorders;

class OrderPayClickListener implements View.OnClickListener{

	final OrderClubAdapter adapter;
	private final Memorders memorders;
	OrderPayClickListener(OrderClubAdapter adapter,Memorders order){
		this.adapter=adapter;
		this.memorders=order;
	}
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(adapter.activity, PlatformPayActivity.class);
		intent.putExtra("type",adapter.activity.orderType);
		intent.putExtra("id", memorders.getFid());
		intent.putExtra("nums", memorders.getNum());
		intent.putExtra("orderno", memorders.getOrderno());
		intent.putExtra("recoupon", memorders.getRecoupon());
		if(adapter.activity.orderType.equals("1")){
			intent.putExtra("order", "2");
		}else{
			intent.putExtra("order", "1");
		}
		intent.putExtra("price",memorders.getPrice());
		adapter.activity.startActivity(intent);
	}
}
