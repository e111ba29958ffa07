/*
 * Creates a new SexPopup on each click and shows it centred, with no offset, in the window of the
 * clicked view.
 */
package com.android.lovegolf.ui;

import android.view.Gravity;
import android.view.View;

import com.android.lovegolf.widgets.SexPopup;

class ShowPickerClickListener implements View.OnClickListener {
	final ChangeInforationActivity activity;

	ShowPickerClickListener(ChangeInforationActivity changeInforationActivity) {
		this.activity = changeInforationActivity;
	}

	@Override
	public void onClick(View paramView) {
		 SexPopup sexPopup = new SexPopup(activity);
         sexPopup.showAtLocation(paramView, Gravity.CENTER, 0, 0);
	}
}
