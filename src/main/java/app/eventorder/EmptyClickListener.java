/*
 * Click listener that keeps a CoachImageFragment reference; its onClick does nothing.
 */
package app.eventorder;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final CoachImageFragment holder;

	EmptyClickListener(CoachImageFragment holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
	}
}
