/*
 * Sets activity.canSubmit to true once the watched button is checked, and this listener never sets
 * it back to false.
 */
package com.android.lovegolf.ui;

import android.widget.CompoundButton;

class ShopReleaseCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	final ShopReleaseActivity activity;
	
	ShopReleaseCheckedListener(ShopReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			activity.canSubmit = true;
		}
	}
}
