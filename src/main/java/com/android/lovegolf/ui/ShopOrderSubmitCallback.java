/*
 * Handles the reply to submitting a shop order. On status 200 it reads order_id from the parsed
 * ShopList and opens ShopPlatformPayActivity with that id, the goods title and the total currently
 * shown, then finishes the order screen. Any other status only shows the reason.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ShopList;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ShopOrderSubmitCallback extends AjaxCallback<String> {
	final ShopOrderActivity activity;
	
	ShopOrderSubmitCallback(ShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
		if ((resp != null) && (resp.getStatus() == 200)) {
			ShopList shopList = resp.getResult(ShopList.class);
			Intent intent = new Intent(activity, ShopPlatformPayActivity.class);
			// The id is read from shopList with no null check, so a 200 reply must carry a
			// ShopList body.
			intent.putExtra("order_id", shopList.getOrder_id());
			intent.putExtra("name", activity.goods.getTitle());
			// The price passed on is the text shown in totalView, such as "110.0", not a number
			// computed again here.
			intent.putExtra("price", activity.totalView.getText().toString());
			activity.startActivity(intent);
			Toast.makeText(activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
			// Finishing after startActivity removes the order form from the back stack, so going
			// back from payment skips it.
			activity.finish();
		} else if (resp != null) {
			Toast.makeText(activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
