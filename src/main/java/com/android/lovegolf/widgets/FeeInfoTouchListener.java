/*
 * Closes a FeeInfoPopup when the user touches outside its pop_layout panel, first sending the same
 * EXTRA_DATA broadcast as the OK button so receivers react the same way.
 */
package com.android.lovegolf.widgets;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.android.lovegolf.ui.R;

class FeeInfoTouchListener implements View.OnTouchListener {
	final FeeInfoPopup popup;

	FeeInfoTouchListener(FeeInfoPopup feeinfopopup) {
		popup = feeinfopopup;
	}

	// notifies listeners and dismisses the popup on touches above or below its content layout
	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		// The panel bounds are read fresh on every event, so they follow any relayout of the
		// popup.
		int top = popup.contentView.findViewById(R.id.pop_layout).getTop();
		int bottom = popup.contentView.findViewById(R.id.pop_layout).getBottom();
		int y = (int)motionevent.getY();
		Intent intent;
		// Above the panel the popup closes only when the finger lifts; below the panel it closes
		// on the first press.
		if (motionevent.getAction() == MotionEvent.ACTION_UP) {
			if (y < top) {
				intent = new Intent();
				intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
				popup.activity.sendBroadcast(intent);
				popup.dismiss();
			}
		} else if (motionevent.getAction() == MotionEvent.ACTION_DOWN && y > bottom) {
			intent = new Intent();
			intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
			popup.activity.sendBroadcast(intent);
			popup.dismiss();
		}
		// Returning true consumes every event this listener receives.
		return true;
	}
}
