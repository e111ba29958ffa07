/*
 * Click handler that closes the record details screen by finishing its activity.
 */
package com.android.lovegolf.ui;

import android.view.View;

class DetailsCloseListener implements View.OnClickListener {
	final RecordDetailsActivity activity;

	DetailsCloseListener(RecordDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
