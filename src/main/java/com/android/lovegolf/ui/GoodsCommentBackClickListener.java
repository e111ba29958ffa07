/*
 * Closes GoodsCommentActivity when the view it is attached to is clicked, which returns the user
 * to the previous screen in the back stack.
 */
package com.android.lovegolf.ui;

import android.view.View;

class GoodsCommentBackClickListener implements View.OnClickListener{

	final GoodsCommentActivity goodsCommentActivity;
	
	GoodsCommentBackClickListener(GoodsCommentActivity paramGoodsCommentActivity)
	{
		this.goodsCommentActivity = paramGoodsCommentActivity;
	}
	
	 public void onClick(View paramView)
	   {
	     this.goodsCommentActivity.finish();
	   }
}
