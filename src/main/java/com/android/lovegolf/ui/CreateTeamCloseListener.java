/*
 * A click closes the create-team screen at once, with no save or confirmation.
 */
package com.android.lovegolf.ui;

import android.view.View;

class CreateTeamCloseListener implements View.OnClickListener {

	final MyTeamCreateActivity activity;

	CreateTeamCloseListener(MyTeamCreateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View p_v) {
		activity.finish();
	}

}
