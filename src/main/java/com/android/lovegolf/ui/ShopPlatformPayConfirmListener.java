package com.android.lovegolf.ui;

import android.content.DialogInterface;

class ShopPlatformPayConfirmListener implements
		DialogInterface.OnClickListener {
	final ShopPlatformPayActivity activity;
	
	ShopPlatformPayConfirmListener(ShopPlatformPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface d, int id) {
		PayHelper.UnionPayLauncher.installPlugin(activity);
		d.dismiss();
	}
}
