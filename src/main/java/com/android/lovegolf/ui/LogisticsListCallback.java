/*
 * Loads the courier list into LogisticsActivity and binds a fresh spinner adapter over it. A
 * non-200 response shows the server's reason in a toast.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Logistics;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class LogisticsListCallback extends AjaxCallback<String> {

	final LogisticsActivity activity;
	LogisticsListCallback(LogisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		super.callback(url, object, status);

		CallResponse resp = HttpResponseHelper.parseResponse(url, object, status);
		if (resp != null && resp.getStatus() == 200) {
			List<Logistics> result = resp.getResultList("list", Logistics.class);
			if (result != null) {
				// Clearing and then adding keeps the same list object. LogisticsSpinnerListener
				// indexes that list by spinner position, so positions match the adapter.
				activity.logisticsList.clear();
				activity.logisticsList.addAll(result);
				// Each response sets a new adapter instead of notifying the old one.
				activity.expressSpinner.setAdapter(activity.new LogisticsAdapter(activity.logisticsList));
			}
		} else if (resp != null) {
			Toast.makeText(activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
