/*
 * Reads a shop record from the server reply and stores its logo value in
 * EditGoodsActivity.extraText. It shows the reply's reason text as a toast whether the status is
 * 200 or not, and a null parse result does nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ShopList;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class EditGoodsShopCallback extends AjaxCallback<String>{

	final EditGoodsActivity editGoodsActivity;
	
	EditGoodsShopCallback(EditGoodsActivity paramEditGoodsActivity)
	{
		this.editGoodsActivity = paramEditGoodsActivity;
	}
	
	 public void callback(String url, String object, AjaxStatus status)
	    {
	      // super.callback is not called here, unlike the other callbacks in this package.
	      CallResponse callResponse = HttpResponseHelper.parseResponse(url, object, status);
	      if ((callResponse != null) && (callResponse.getStatus() == 200))
	      {
	        ShopList shopList = (ShopList)callResponse.getResult(ShopList.class);
	        // Each successful reply overwrites extraText, so code that reads it later gets the
	        // most recent logo value.
	        this.editGoodsActivity.extraText = shopList.getLogo();
	        Toast.makeText(this.editGoodsActivity, callResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
	        return;
	      }
	      if (callResponse != null)
	      Toast.makeText(this.editGoodsActivity, callResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
	    }
}
