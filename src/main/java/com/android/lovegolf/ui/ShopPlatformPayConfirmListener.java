/*
 * On the dialog's button, asks the UnionPay assist library to install its payment plugin, then
 * dismisses the dialog.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

import com.unionpay.UPPayAssistEx;

class ShopPlatformPayConfirmListener implements
		DialogInterface.OnClickListener {
	final ShopPlatformPayActivity activity;
	
	ShopPlatformPayConfirmListener(ShopPlatformPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface d, int id) {
		UPPayAssistEx.installUPPayPlugin(activity);
		d.dismiss();
	}
}
