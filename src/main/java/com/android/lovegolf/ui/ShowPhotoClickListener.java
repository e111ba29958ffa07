/*
 * When the avatar is tapped, opens the member's photo pager at index 0 with the activity's urls
 * list.
 */
package com.android.lovegolf.ui;

import android.view.View;

/**
 * 点头像看大图
 */
class ShowPhotoClickListener implements View.OnClickListener {
	final MemberDetailsActivity activity;

	ShowPhotoClickListener(MemberDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showImagePager(0, activity.urls);
	}
}
