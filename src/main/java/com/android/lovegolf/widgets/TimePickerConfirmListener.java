/*
 * When OK is pressed, builds an "HH:MM" string from the popup's picked hour and minute and
 * broadcasts it under a key chosen by the popup mode. It then dismisses the popup.
 */
package com.android.lovegolf.widgets;

import android.content.Intent;
import android.view.View;

class TimePickerConfirmListener implements View.OnClickListener {
	final TimePickerPopup popup;

	TimePickerConfirmListener(TimePickerPopup timepickerpopup) {
		popup = timepickerpopup;
	}

	@Override
	public void onClick(View view) {
		// Fallbacks apply only when a picker never reported a choice; e.g. moving only the hour
		// wheel to "07" sends "07:30".
		if (popup.hour == null) {
			popup.hour = "00";
		}
		if (popup.minute == null) {
			popup.minute = "30";
		}
		Intent intent = new Intent();
		// Mode "1" uses key "data", "2" uses "startTime" and "3" uses "endTime"; any other mode
		// broadcasts with no time extra, and a null mode throws here.
		if (popup.mode.equals("1")) {
			intent.putExtra("data", (new StringBuilder(String.valueOf(popup.hour))).append(":").append(popup.minute).toString());
		}else if (popup.mode.equals("2")) {
			intent.putExtra("startTime", (new StringBuilder(String.valueOf(popup.hour))).append(":").append(popup.minute).toString());
		}else if (popup.mode.equals("3")) {
			intent.putExtra("endTime", (new StringBuilder(String.valueOf(popup.hour))).append(":").append(popup.minute).toString());
		}
		// This is the same action FeeInfoPopup sends, so receivers tell the two apart only by the
		// extras.
		intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
		popup.activity.sendBroadcast(intent);
		popup.dismiss();
	}
}
