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
			if (activity.record.getPrice().equals("0")) {
				activity.joinActivity();
			} else {
				// PayingPlatformPayActivity comes with the paying area (issue 6): named by class until it is in the build
				Intent intent = new Intent().setClassName(activity, "com.android.lovegolf.ui.PayingPlatformPayActivity");
				intent.putExtra("", activity.record.getId());
				intent.putExtra("price", activity.record.getPrice());
				intent.putExtra("time", new StringBuilder().append(activity.record.getStarttime()).append("~").append(activity.record.getActivetime()).toString());
				intent.putExtra("type", "2");
				activity.startActivity(intent);
			}
		}
	}
}
