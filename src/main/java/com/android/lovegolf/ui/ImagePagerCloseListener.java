/*
 * Click listener that closes ImagePagerActivity by finishing it.
 */
package com.android.lovegolf.ui;

import android.view.View;

class ImagePagerCloseListener implements View.OnClickListener {

	final ImagePagerActivity activity;
	ImagePagerCloseListener(ImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
