/*
 * Stores each hour the picker reports on the TimePickerPopup, where TimePickerConfirmListener
 * reads it.
 */
package com.android.lovegolf.widgets;

import com.android.lovegolf.untils.PickerView;

class HourSelectListener implements PickerView.OnSelectListener {
	final TimePickerPopup popup;

	HourSelectListener(TimePickerPopup timepickerpopup) {
		popup = timepickerpopup;
	}

	@Override
	public void onSelect(String s) {
		popup.hour = s;
	}
}
