/*
 * Acts on the details pay button only while the activity's flag is 0. A price of exactly "0" joins
 * directly. Any other price opens the payment screen with the record id, price, time range and
 * type "2".
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

class DetailsPayClickListener implements View.OnClickListener {
	final RecordDetailsActivity activity;

	DetailsPayClickListener(RecordDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.flag == 0) {
			// The price is compared as text, so "0.00" takes the payment path.
			if (activity.record.getPrice().equals("0")) {
				activity.joinActivity();
			} else {
				Intent intent = new Intent(activity, PayingPlatformPayActivity.class);
				intent.putExtra("", activity.record.getId());
				intent.putExtra("price", activity.record.getPrice());
				// The start time and active time are joined with "~".
				intent.putExtra("time", new StringBuilder().append(activity.record.getStarttime()).append("~").append(activity.record.getActivetime()).toString());
				intent.putExtra("type", "2");
				activity.startActivity(intent);
			}
		}
	}
}
