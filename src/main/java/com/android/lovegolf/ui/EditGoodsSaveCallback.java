/*
 * Handles the reply to saving a goods edit. On status 200 it sends a broadcast with action
 * "com.android.lovegolf.action.EXTRA_DATA", shows the server's reason text and closes the
 * activity. Other parsed replies only show the reason text, and a null parse result does nothing.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class EditGoodsSaveCallback extends AjaxCallback<String>{

	final EditGoodsActivity editGoodsActivity;
	
	EditGoodsSaveCallback(EditGoodsActivity paramEditGoodsActivity)
	{
		this.editGoodsActivity = paramEditGoodsActivity;
	}
	
	 public void callback(String url, String object, AjaxStatus status)
	    {
	      super.callback(url, object, status);
	      CallResponse callResponse = HttpResponseHelper.parseResponse(url, object, status);
	      if ((callResponse != null) && (callResponse.getStatus() == 200))
	      {
	        Intent localIntent = new Intent();
	        // The broadcast is sent before finish(), so any receiver registered for this action
	        // learns of the save; the Intent carries only the action.
	        localIntent.setAction("com.android.lovegolf.action.EXTRA_DATA");
	        this.editGoodsActivity.sendBroadcast(localIntent);
	        Toast.makeText(this.editGoodsActivity, callResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
	        this.editGoodsActivity.finish();
	        return;
	      }
	        if (callResponse != null)
	        Toast.makeText(this.editGoodsActivity, callResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
	    }
}
