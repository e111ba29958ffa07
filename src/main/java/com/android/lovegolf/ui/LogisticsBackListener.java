/*
 * Click listener that closes LogisticsActivity.
 */
package com.android.lovegolf.ui;

import android.view.View;

class LogisticsBackListener implements View.OnClickListener {

	final LogisticsActivity activity;
	LogisticsBackListener(LogisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
