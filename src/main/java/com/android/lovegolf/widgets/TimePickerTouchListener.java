/*
 * Dismisses a TimePickerPopup when a touch falls outside its pop_layout panel, without
 * broadcasting a time.
 */
package com.android.lovegolf.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.android.lovegolf.ui.R;

class TimePickerTouchListener implements View.OnTouchListener{
	final TimePickerPopup popup;

	TimePickerTouchListener(TimePickerPopup timepickerpopup) {
		popup = timepickerpopup;
	}

	// dismisses the popup on touches above or below its content layout
	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		int top = popup.contentView.findViewById(R.id.pop_layout).getTop();
		int bottom = popup.contentView.findViewById(R.id.pop_layout).getBottom();
		int y = (int)motionevent.getY();
		// A release above the panel's top or a press below its bottom closes the popup; all events
		// are consumed.
		if (motionevent.getAction() == MotionEvent.ACTION_UP) {
			if (y < top) {
				popup.dismiss();
			}
		} else if (motionevent.getAction() == MotionEvent.ACTION_DOWN && y > bottom) {
			popup.dismiss();
		}
		return true;
	}
}
