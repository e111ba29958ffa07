/*
 * Captures a bitmap and uploads it with 100 as the second argument. type1 values 3, 4, 5 and 6
 * choose the goods logo, photo, team logo and alternate team logo uploads, and any other value
 * uploads a head image.
 */
package com.android.lovegolf.ui;

import android.graphics.Bitmap;
import android.view.View;

class SaveClickListener implements View.OnClickListener {
	final ClipPictureActivity activity;

	SaveClickListener(ClipPictureActivity clipPictureActivity) {
		this.activity = clipPictureActivity;
	}

	@Override
	public void onClick(View paramView) {
		Bitmap localBitmap = activity.captureScreen();
		if(activity.type1.equals("3"))
			activity.uploadGoodsLogo(localBitmap, 100);
		else if(activity.type1.equals("4")){
			// userType is read from the ids extra before uploadPhoto runs.
			activity.userType = activity.getIntent().getStringExtra("ids");
			activity.uploadPhoto(localBitmap, 100);
		}else if(activity.type1.equals("5"))
			activity.uploadTeamLogo(localBitmap, 100);
		else if(activity.type1.equals("6"))
			activity.uploadTeamLogoAlt(localBitmap, 100);
		else
			activity.uploadHead(localBitmap, 100);
	}
}
