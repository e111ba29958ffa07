/*
 * Stores the tapped view's tag as retryCount, shows an indeterminate progress dialog, then runs
 * the activity as a Runnable on a new thread.
 */
package com.android.lovegolf.ui;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

class ShopPlatformPayClickListener implements View.OnClickListener {
	final ShopPlatformPayActivity activity;
	
	ShopPlatformPayClickListener(ShopPlatformPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Log.e("PayDemo", " " + v.getTag());
		// A tag that is not an Integer throws ClassCastException, and a null tag throws on
		// unboxing.
		activity.retryCount = ((Integer) v.getTag()).intValue();
		activity.progressDialog = ProgressDialog.show(activity.context,
				"", "", true);
		new Thread(activity).start();
	}
}
