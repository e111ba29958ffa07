/*
 * Opens the activity's image pager at the clicked row's position and passes the full imageUrls
 * array that the adapter's bindView fills.
 */
package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.adtaper.BaseListAdapter;

class GoodsDetailsImageClickListener implements View.OnClickListener{

	final GoodsDetailsListAdapter adapter;
	
	private final BaseListAdapter.ViewHolder holder;

	GoodsDetailsImageClickListener(GoodsDetailsListAdapter paramGoodsDetailsListAdapter, BaseListAdapter.ViewHolder paramViewHolder)
	{
	this.adapter = paramGoodsDetailsListAdapter;
	this.holder = paramViewHolder;
	}
	
	 public void onClick(View paramView)
	    {
		 // The position is read from the holder when the click happens, not taken from a value
		 // saved when the listener was built.
		 this.adapter.goodsDetailsListActivity.openImagePager(holder.getPosition(),this.adapter.goodsDetailsListActivity.imageUrls);
	    }
}
