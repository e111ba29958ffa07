/*
 * Click handler that broadcasts the EXTRA_DATA action with no extras and then finishes
 * RecordActivity, so receivers registered for that action can react.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

class SendExtraDataClickListener implements View.OnClickListener {
	final RecordActivity activity;

	SendExtraDataClickListener(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
		activity.sendBroadcast(intent);
		activity.finish();
	}
}
