/*
 * Handles a pick from a list dialog. Item 0 dismisses the dialog and opens the camera, item 1
 * dismisses it and opens the gallery, and any other index does nothing.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class ShopReleaseChoiceListener implements
		DialogInterface.OnClickListener {
	final ShopReleaseActivity activity;
	
	ShopReleaseChoiceListener(ShopReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			dialog.dismiss();
			activity.openCamera();
			break;
		case 1:
			dialog.dismiss();
			activity.openGallery();
		}
	}
}
