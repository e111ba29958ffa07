/*
 * Closes the pre-card popup on a release above the pop_layout form or a press below it; presses
 * above and releases below are ignored.
 */
package com.android.lovegolf.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.android.lovegolf.ui.R;

class PopupTouchListener
		implements View.OnTouchListener {
	final PrecardPopupWindow owner;

	PopupTouchListener(PrecardPopupWindow owner) {
		this.owner = owner;

	}

	@Override
	public boolean onTouch(View view,
			MotionEvent event) {
		int top = this.owner.contentView.findViewById(R.id.pop_layout)
				.getTop();
		int bottom = this.owner.contentView.findViewById(R.id.pop_layout)
				.getBottom();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < top) {
				this.owner.dismiss();
			}
		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (y > bottom) {
				this.owner.dismiss();
			}
		}
		// Returns true, so every touch on the content view is consumed here.
		return true;
	}
}
