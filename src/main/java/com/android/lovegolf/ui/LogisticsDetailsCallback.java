/*
 * Adds tracking entries from an AJAX response to LogisticsDetailsActivity's list and refreshes its
 * adapter. A non-200 response shows the server's reason in a toast.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Logistics;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class LogisticsDetailsCallback extends AjaxCallback<String> {

	final LogisticsDetailsActivity activity;
	LogisticsDetailsCallback(LogisticsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		super.callback(url, object, status);

		CallResponse resp = HttpResponseHelper.parseResponse(url, object, status);
		if (resp != null && resp.getStatus() == 200) {
			List<Logistics> result = resp.getResultList("list", Logistics.class);
			
			if (result != null) {
				// Entries are added to the list rather than replacing it, so each response adds to
				// what is shown.
				activity.logisticsList.addAll(result);
				if (!activity.logisticsList.isEmpty()) {
					// orderId takes the context text of the first entry in the whole list. If the
					// list already held entries, that is the first entry from an earlier response.
					activity.orderId = activity.logisticsList.get(0).getContext();
				}
				activity.adapter.notifyDataSetChanged();
			}
		} else if (resp != null) {
			Toast.makeText(activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
};
