/*
 * Closes GoodsDetailsListActivity when the view it is set on is clicked, so that view acts as the
 * screen's back control.
 */
package com.android.lovegolf.ui;

import android.view.View;

class GoodsDetailsBackClickListener implements View.OnClickListener{

	final GoodsDetailsListActivity goodsDetailsListActivity;
	
	GoodsDetailsBackClickListener(GoodsDetailsListActivity paramGoodsDetailsListActivity)
	{
		this.goodsDetailsListActivity = paramGoodsDetailsListActivity;
	}
	
	 public void onClick(View paramView)
	   {
		 this.goodsDetailsListActivity.finish();
	   }
}
