/*
 * A click only calls showPhotoSourceDialog on the create-team activity; nothing is sent from here.
 */
package com.android.lovegolf.ui;

import android.view.View;

class CreateTeamSubmitListener implements View.OnClickListener {

	final MyTeamCreateActivity activity;

	CreateTeamSubmitListener(MyTeamCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {// 头像
		activity.showPhotoSourceDialog();
	}

}
