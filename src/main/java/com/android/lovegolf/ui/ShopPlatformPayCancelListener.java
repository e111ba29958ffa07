/*
 * Dismisses the dialog whose button was pressed and does nothing else, so the payment screen stays
 * as it was.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class ShopPlatformPayCancelListener implements DialogInterface.OnClickListener {
	final ShopPlatformPayActivity activity;
	
	ShopPlatformPayCancelListener(ShopPlatformPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface d, int id) {
		d.dismiss();
	}
}
