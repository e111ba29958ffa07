/*
 * Forwards a dialog choice to HomeActivity's takePhoto or pickPhoto; indexes other than 0 and 1,
 * such as a dialog button's negative index, are ignored.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

/**
 * 照片来源：0 拍照，1 相册
 */
class HomeDialogClickListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	HomeDialogClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			activity.takePhoto();
		} else if (which == 1) {
			activity.pickPhoto();
		}
	}
}
