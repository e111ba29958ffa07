/*
 * Handles the two-item photo source list. Item 0 sets imageMode to 1 and takes a photo. Item 1
 * sets imageMode to 2, dismisses the dialog and opens the gallery. Any other index does nothing.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class LogoPickDialogListener implements DialogInterface.OnClickListener {

	final MyTeamCreateActivity activity;

	LogoPickDialogListener(MyTeamCreateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:// 照相
			activity.imageMode = 1;// 图片上传状态
			activity. takePhoto();
			break;
		case 1:// 本地相册
			activity.imageMode = 2;// 图片上传状态
			// Only the gallery branch dismisses the dialog here.
			dialog.dismiss();
			activity. pickFromGallery();
			break;
		default:
			break;
		}
	}
}
