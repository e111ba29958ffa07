/*
 * Stores each minute the picker reports on the TimePickerPopup, for TimePickerConfirmListener to
 * read when OK is pressed.
 */
package com.android.lovegolf.widgets;

import com.android.lovegolf.untils.PickerView;

class MinuteSelectListener implements PickerView.OnSelectListener {
	final TimePickerPopup popup;

	MinuteSelectListener(TimePickerPopup timepickerpopup) {
		popup = timepickerpopup;
	}

	@Override
	public void onSelect(String s) {
		popup.minute = s;
	}
}
