/*
 * Click listener that closes the clip picture screen without uploading anything.
 */
package com.android.lovegolf.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ClipPictureActivity activity;

	CloseClickListener(ClipPictureActivity clipPictureActivity) {
		this.activity = clipPictureActivity;
	}

	@Override
	public void onClick(View paramView) {
		activity.finish();
	}
}
