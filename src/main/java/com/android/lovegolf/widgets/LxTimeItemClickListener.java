/*
 * When a row is tapped, broadcasts that row's start and end times with the ACTION_DATA action and
 * closes the popup.
 */
package com.android.lovegolf.widgets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.LxTime;

class LxTimeItemClickListener implements AdapterView.OnItemClickListener {
	final LxTimePopup popup;
	private final Activity activity;

	LxTimeItemClickListener(LxTimePopup lxtimepopup, Activity activity) {
		popup = lxtimepopup;
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int index, long id) {
		// LxTimePopup adds no header views, so the click position indexes popup.items directly.
		LxTime lxtime = (LxTime) popup.items.get(index);
		Intent intent = new Intent();
		// The two extra keys differ only in letter case: "DATA" carries the start time and "data"
		// the end time, so receivers must use the exact keys.
		intent.putExtra("DATA", lxtime.getStarttime());
		intent.putExtra("data", lxtime.getEndtime());
		intent.setAction("com.android.golf.ACTION_DATA");
		activity.sendBroadcast(intent);
		popup.dismiss();
	}
}
