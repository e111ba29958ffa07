package com.android.lovegolf.base;

import android.app.Activity;
import android.view.View;

public class BackClickListener implements View.OnClickListener {

	final Activity activity;

	public BackClickListener(Activity activity) {
           this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the screen and does nothing else.
		activity.finish();
	}

}
