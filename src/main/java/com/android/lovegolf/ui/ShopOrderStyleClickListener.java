/*
 * Handles the remove button of a style row. One unit moves from the selected count back to the
 * item's num, the activity's quantity drops by one, and the button icons are updated. It then
 * redraws the list and recomputes the total price. At a count of 0 it only greys the remove
 * button.
 */
package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.StyleName;

class ShopOrderStyleClickListener implements View.OnClickListener {

	final ShopOrderStyleAdapter	adapter;
	private final BaseListAdapter.ViewHolder	holderBase;
	private final	ShopOrderActivity.StyleViewHolder	holder;
	private final StyleName		style;
	
	ShopOrderStyleClickListener(ShopOrderStyleAdapter adapter, BaseListAdapter.ViewHolder holderBase, ShopOrderActivity.StyleViewHolder holder, StyleName style) {
		this.adapter = adapter;
		this.holderBase = holderBase;
		this.holder = holder;
		this.style = style;
	}

	
	@Override
	public void onClick(View v) {
		
		// num is read from the item at the holder's position, not from the style captured here, so
		// both must refer to the same row.
		int data = Integer.valueOf(adapter.activity.styleItems.get(holderBase.getPosition()).getNum());
		
		// The count text must be an integer; bindView ensures it shows "0" rather than null.
		int sData = Integer.parseInt(holder.countView.getText().toString());
		
		// Example: count 2 and num 5 become count 1 and num 6, and quantity drops by 1. From count
		// 1, the count reaches 0 and the remove icon turns to its default look.
		if ( sData > 0) {
			
			data++;
			sData--;
			adapter.activity.quantity --;
			
			holder.checkView.setBackgroundResource(R.drawable.ic_goods_del);
			holder.thumbView.setBackgroundResource(R.drawable.ic_goods_add);
			
			if ( sData == 0) {
				holder.checkView.setBackgroundResource(R.drawable.ic_goods_del_default);
			}
			
		} else {
			
			holder.checkView.setBackgroundResource(R.drawable.ic_goods_del_default);
		}
			
		// num is written back even when the count was already 0, in which case it is unchanged.
		adapter.activity.styleItems.get(holderBase.getPosition()).setNum(data);
		
		holder.countView.setText(String.valueOf(sData));
		
		style.setYnum(String.valueOf(sData));
		
		adapter.activity.styleAdapter.notifyDataSetChanged();
		
		// Total is quantity times price plus postage, computed as doubles: quantity 2, price "50",
		// postage "10" gives "110.0". Price and postage must parse as numbers.
		adapter.activity.totalView.setText(String.valueOf(adapter.activity.quantity * Double.valueOf(adapter.activity.goods.getDep_price()) + Double.valueOf(adapter.activity.goods.getPostage())));
	}
}
