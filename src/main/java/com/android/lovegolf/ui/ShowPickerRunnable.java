/*
 * Shows a given SexPopup centred, with no offset, in the window that holds activity.editText.
 */
package com.android.lovegolf.ui;

import android.view.Gravity;

import com.android.lovegolf.widgets.SexPopup;

class ShowPickerRunnable implements Runnable {
	final ChangeInforationActivity activity;
	private final SexPopup dialog;

	ShowPickerRunnable(
			ChangeInforationActivity changeInforationActivity, SexPopup sexPopup) {
		this.activity = changeInforationActivity;
		this.dialog = sexPopup;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		// Any exception from showing the popup is swallowed, so the popup simply does not appear.
		try {
			dialog.showAtLocation(activity.editText, Gravity.CENTER, 0, 0);
			return;
		} catch (Exception localException) {
		}
	}
}
