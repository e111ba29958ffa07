/*
 * Dismisses the dialog whose button was pressed, with no other effect on the payment screen.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class ShopPlatformPayDismissListener implements DialogInterface.OnClickListener {
	final ShopPlatformPayActivity activity;
	
	ShopPlatformPayDismissListener(ShopPlatformPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface d, int id) {
		d.dismiss();
	}
}
