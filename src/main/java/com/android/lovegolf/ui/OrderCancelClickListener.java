/*
 * Confirm-button listener that cancels one order. It closes the dialog, then posts the order id
 * with the app's stored tel and token to the cancel endpoint. The reply goes to an
 * OrderCancelCallback built with this listener, which uses its activity field to refresh the list.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.DialogInterface;

import com.android.lovegolf.base.LoveGolfApplication;

import java.util.HashMap;
import java.util.Map;

class OrderCancelClickListener implements DialogInterface.OnClickListener{
	final OrderClubActivity activity;
	private final String orderId;
	OrderCancelClickListener(OrderClubActivity activity,String orderId){
		this.activity=activity;
		this.orderId=orderId;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", orderId);
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		activity.aq.progress(dialog).ajax(ApiEndpoints.CANCEL_ORDER, params, String.class,
							new OrderCancelCallback(this));
	}
	
}
