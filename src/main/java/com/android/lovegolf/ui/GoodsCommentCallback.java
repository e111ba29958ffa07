/*
 * Fills the goods comment screen from a server reply. After the status-200 check it writes the
 * summary rate and three labelled counts from a GoodsComment result. It then appends the "list"
 * entries to the activity's comments and refreshes commentAdapter. A non-200 reply shows its
 * reason as a toast, and a null parse result does nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.R;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.GoodsComment;
import com.android.lovegolf.model.GoodsCommentList;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class  GoodsCommentCallback extends AjaxCallback<String> {


	final GoodsCommentActivity goodsCommentActivity;
	
	GoodsCommentCallback(GoodsCommentActivity paramGoodsCommentActivity)
	{
		this.goodsCommentActivity = paramGoodsCommentActivity;
	}
	
	 public void callback(String url, String object, AjaxStatus status)
	   {
	     super.callback(url, object, status);
	     CallResponse callResponse = HttpResponseHelper.parseResponse(url, object, status);
	     if ((callResponse == null) || (callResponse.getStatus() != 200))
	     {
	        if (callResponse != null)
	        Toast.makeText(this.goodsCommentActivity, callResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
	        return;
	     }
	     GoodsComment medal = (GoodsComment)callResponse.getResult(GoodsComment.class);
	     // The summary and the list are handled separately, so the comment list still loads when
	     // the summary is missing.
	     if (medal != null)
	     {
	       this.goodsCommentActivity.reviewCountView.setText(medal.getHao_rate());
	       // Each label is a string resource followed by the count and a closing parenthesis.
	       // productCountView gets cha_count, goodRateView gets hao_count and photoCountView gets
	       // zhong_count.
	       this.goodsCommentActivity.productCountView.setText(new StringBuilder(String.valueOf(this.goodsCommentActivity.getBaseContext().getResources().getString(R.string.goods_cp))).append(medal.getCha_count()).append(")").toString());
	       this.goodsCommentActivity.goodRateView.setText(new StringBuilder(String.valueOf(this.goodsCommentActivity.getBaseContext().getResources().getString(R.string.goods_hp))).append(medal.getHao_count()).append(")").toString());
	       this.goodsCommentActivity.photoCountView.setText(new StringBuilder(String.valueOf(this.goodsCommentActivity.getBaseContext().getResources().getString(R.string.goods_zp))).append(medal.getZhong_count()).append(")").toString());
	     }
	      List localList = callResponse.getResultList("list", GoodsCommentList.class);
	     if (localList != null)
	     {
	       // Entries are appended without clearing first, so each reply adds to whatever the list
	       // already holds.
	       this.goodsCommentActivity.comments.addAll(localList);
	       this.goodsCommentActivity.commentAdapter.notifyDataSetChanged();
	     }
	   }
}
