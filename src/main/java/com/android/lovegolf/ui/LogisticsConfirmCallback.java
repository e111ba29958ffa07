/*
 * Handles the confirm-delivery response for LogisticsConfirmListener, reaching LogisticsActivity
 * through owner.activity. On 200 it broadcasts ACTION_DATA, shows the server's message and closes
 * the screen. Other statuses only show the message, and a null parse does nothing.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class LogisticsConfirmCallback extends AjaxCallback<String> {

	final LogisticsConfirmListener owner;

	LogisticsConfirmCallback(LogisticsConfirmListener l) {
		owner = l;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		super.callback(url, object, status);

		CallResponse resp = HttpResponseHelper.parseResponse(url, object, status);
		if (resp != null && resp.getStatus() == 200) {
			Intent intent = new Intent();
			intent.setAction("com.android.lovegolf.action.ACTION_DATA");
			
			// The broadcast comes before finish so listeners can refresh while the screen closes.
			owner.activity.sendBroadcast(intent);
			
			Toast.makeText(owner.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
			owner.activity.finish();
		} else if (resp != null) {
			Toast.makeText(owner.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
