/*
 * Dismisses the dialog whose button was pressed, and the payment screen stays open.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class ShopPlatformPayCloseListener implements DialogInterface.OnClickListener {
	final ShopPlatformPayActivity activity;
	
	ShopPlatformPayCloseListener(ShopPlatformPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface d, int id) {
		d.dismiss();
	}
}
