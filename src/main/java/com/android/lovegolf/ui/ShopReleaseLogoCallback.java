/*
 * Handles a reply on the release screen that returns a ShopList. On status 200 the list's logo is
 * stored in activity.picUrl and the reason is shown, while any other status only shows the reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ShopList;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ShopReleaseLogoCallback extends AjaxCallback<String> {
	final ShopReleaseActivity activity;
	
	ShopReleaseLogoCallback(ShopReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
		if ((resp != null) && (resp.getStatus() == 200)) {
			ShopList shopList = resp.getResult(ShopList.class);
			// shopList is used with no null check, so a 200 reply must carry a ShopList body.
			activity.picUrl =  shopList.getLogo();
			Toast.makeText(activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
		} else if (resp != null) {
			Toast.makeText(activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
