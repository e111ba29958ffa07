/*
 * Handles the photo source dialog of ClubInformationActivity, recording the choice in
 * pendingRequest before capture or gallery picking starts.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class ClubInformationChoiceListener implements DialogInterface.OnClickListener {

	final ClubInformationActivity activity;

	ClubInformationChoiceListener(ClubInformationActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Item 0 sets pendingRequest to 1 and takes a photo, item 1 sets 2 and picks from the
		// gallery; any other index does nothing and leaves the dialog open.
		switch (which) {
		case 0:
			activity.pendingRequest = 1;
			dialog.dismiss();
			activity.takePhoto();
			break;
		case 1:
			activity.pendingRequest = 2;
			dialog.dismiss();
			activity.pickFromGallery();
			break;
		default:
			break;
		}
	}
}
