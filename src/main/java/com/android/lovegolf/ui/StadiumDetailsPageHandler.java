/*
 * On any message, moves the activity's imagePager to currentPage; the message's contents are
 * ignored.
 */
package com.android.lovegolf.ui;

import android.os.Handler;
import android.os.Message;

class StadiumDetailsPageHandler extends Handler {
	final StadiumDetailsActivity activity;

	StadiumDetailsPageHandler(
			StadiumDetailsActivity stadiumdetailsactivity) {
		activity = stadiumdetailsactivity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.imagePager.setCurrentItem(activity.currentPage);
	}
}
