/*
 * Closes a SessionDialog on a release above its pop_layout panel or a press below it, without
 * submitting or broadcasting anything.
 */
package com.android.lovegolf.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.android.lovegolf.ui.R;

class SessionTouchListener implements View.OnTouchListener {
	final SessionDialog dialog;

	SessionTouchListener(SessionDialog topdialog) {
		dialog = topdialog;
	}

	// dismisses the popup on touches above or below its content layout
	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		int top = dialog.contentView.findViewById(R.id.pop_layout).getTop();
		int bottom = dialog.contentView.findViewById(R.id.pop_layout).getBottom();
		int y = (int)motionevent.getY();
		// The two edges use different actions: above the panel waits for ACTION_UP, below it acts
		// on ACTION_DOWN.
		if (motionevent.getAction() == MotionEvent.ACTION_UP) {
			if (y < top) {
				dialog.dismiss();
			}
		} else if (motionevent.getAction() == MotionEvent.ACTION_DOWN && y > bottom) {
			dialog.dismiss();
		}
		// Consumes every event it receives.
		return true;
	}
}
