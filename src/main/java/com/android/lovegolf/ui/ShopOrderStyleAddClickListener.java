/*
 * Plus button for one style row on the shop order page. It moves one unit from that style's
 * remaining stock into the ordered count, updates the activity-wide quantity and total, and
 * refreshes the style list.
 */
package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.StyleName;

class ShopOrderStyleAddClickListener implements View.OnClickListener {
	final ShopOrderStyleAdapter adapter;
	 private final BaseListAdapter.ViewHolder holder;
	 private final ShopOrderActivity.StyleViewHolder viewHolder;
	 private final StyleName goods;

	ShopOrderStyleAddClickListener(ShopOrderStyleAdapter adapter, BaseListAdapter.ViewHolder holder,
			ShopOrderActivity.StyleViewHolder viewHolder, StyleName goods) {
		this.adapter = adapter;
		this.holder = holder;
		this.viewHolder = viewHolder;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		int styleNum=Integer
	    		.valueOf(adapter.activity.styleItems.get(holder.getPosition()).getNum());
	    int count = Integer.parseInt(viewHolder.countView.getText()
	    		.toString());
	    // At zero stock nothing is added and the plus icon shows its default state, but the count
	    // and total are still rewritten.
	    if (styleNum>0){	    	
	    		styleNum=styleNum-1;
	    		count=count+1;
	    		adapter.activity.quantity=adapter.activity.quantity+1;
	    		viewHolder.thumbView
	    				.setBackgroundResource(R.drawable.ic_goods_add);
	    		viewHolder.checkView
	    				.setBackgroundResource(R.drawable.ic_goods_del);
	    		// The unit just taken was the last one, so the plus icon switches to its default
	    		// state.
	    		if (styleNum == 0) {
	    			viewHolder.thumbView
		    				.setBackgroundResource(R.drawable.ic_goods_add_default);
				}
	    	
	    }else{
	    	viewHolder.thumbView
    				.setBackgroundResource(R.drawable.ic_goods_add_default);
	    }			    		
	    adapter.activity.styleItems.get(holder.getPosition()).setNum(styleNum);
	    viewHolder.countView.setText(String.valueOf(count));
	    goods.setYnum(String.valueOf(count));
	 	// Total is quantity times getDep_price() plus getPostage(); for example, quantity 2, price
	 	// 50 and postage 10 give "110.0".
	 	adapter.activity.totalView.setText(String.valueOf((adapter.activity.quantity * Double
	     		.valueOf(adapter.activity.goods.getDep_price()))+ Double
	             					.valueOf(adapter.activity.goods.getPostage())));
	 	adapter.activity.styleAdapter.notifyDataSetChanged();
		}
	}
