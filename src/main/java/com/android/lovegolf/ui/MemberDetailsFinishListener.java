/*
 * Click handler that finishes the MemberDetailsActivity it holds, whichever view was clicked.
 */
package com.android.lovegolf.ui;

import android.view.View;

class MemberDetailsFinishListener implements View.OnClickListener {
	final MemberDetailsActivity activity;

	MemberDetailsFinishListener(MemberDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
