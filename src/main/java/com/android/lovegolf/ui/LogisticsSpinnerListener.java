/*
 * Records the courier key of the chosen spinner item in LogisticsActivity.selectedExpress.
 * LogisticsConfirmListener needs this value before it sends.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Logistics;

class LogisticsSpinnerListener implements AdapterView.OnItemSelectedListener {

	final LogisticsActivity activity;
	LogisticsSpinnerListener(LogisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View view, int position, long arg3) {
		Logistics selectedTrade = activity.logisticsList.get(position);
		// The spinner position maps straight into logisticsList, and the key is trimmed of
		// surrounding whitespace.
		activity.selectedExpress = selectedTrade.getKey().toString().trim();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
	
}
