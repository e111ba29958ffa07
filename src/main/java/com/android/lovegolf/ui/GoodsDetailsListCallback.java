/*
 * Loads the style images of a goods item. On a status-200 reply with a "list" result it empties
 * the activity's styles, appends the new entries, sizes imageUrls to match and refreshes
 * styleAdapter. Other statuses show the reason text as a toast.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.StyleName;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class GoodsDetailsListCallback extends AjaxCallback<String>{
	final GoodsDetailsListActivity goodsDetailsListActivity;
	
	GoodsDetailsListCallback(GoodsDetailsListActivity paramGoodsDetailsListActivity)
	{
		this.goodsDetailsListActivity = paramGoodsDetailsListActivity;
	}
	
	public void callback(String url, String object, AjaxStatus status) 
	{
	    super.callback(url, object, status);
	    CallResponse callResponse = HttpResponseHelper.parseResponse(url, object, status);
	    if ((callResponse == null) || (callResponse.getStatus() != 200)) 
	      {
	    	if (callResponse != null) Toast.makeText(this.goodsDetailsListActivity,callResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
	        return;
	      }
	    List localList = callResponse.getResultList("list", StyleName.class);
	     if (localList != null)
	     {
	       if (this.goodsDetailsListActivity.styles != null)
	       {
		        this.goodsDetailsListActivity.styles.clear();
		        this.goodsDetailsListActivity.styleAdapter.notifyDataSetChanged();
	       }
	       this.goodsDetailsListActivity.styles.addAll(localList);
	       // The array is sized here, before the final refresh, because bindView writes one URL
	       // per style into it; for example, 5 styles give a 5-slot array.
	       this.goodsDetailsListActivity.imageUrls = new String[localList.size()];
	       this.goodsDetailsListActivity.styleAdapter.notifyDataSetChanged();
	     }
	   }
}
