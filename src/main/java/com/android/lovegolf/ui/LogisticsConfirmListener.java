/*
 * Sends the confirm-delivery request when the user taps confirm with a chosen courier and a typed
 * tracking number. LogisticsConfirmCallback handles the reply.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.view.View;

import com.android.lovegolf.base.LoveGolfApplication;

import java.util.HashMap;
import java.util.Map;

class LogisticsConfirmListener implements View.OnClickListener {

	final LogisticsActivity activity;
	LogisticsConfirmListener(LogisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both a spinner choice and a non-empty order number are needed; otherwise the tap does
		// nothing. A number made only of spaces still passes.
		if (activity.selectedExpress != null && !activity.orderNumberInput.getText().toString().equals("")) {

			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("user_id", LoveGolfApplication.getGid());
			params.put("token", LoveGolfApplication.getToken());
			
			params.put("con", activity.selectedExpress);
			params.put("out_order_num", activity.orderNumberInput.getText().toString());
			// The order id comes from the "ids" extra of the intent that opened LogisticsActivity.
			params.put("order_id", activity.getIntent().getStringExtra("ids"));

			// progress shows loadingDialog while the request runs.
			activity.aq.progress(activity.loadingDialog).ajax(ApiEndpoints.CONFIRM_DELIVER, params, String.class, new LogisticsConfirmCallback(this));
		}
	}
}
