package com.android.lovegolf.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final AddressActivity activity;

	BackClickListener(AddressActivity activity) {
           this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the address screen and does nothing else.
		activity.finish();
	}

}
