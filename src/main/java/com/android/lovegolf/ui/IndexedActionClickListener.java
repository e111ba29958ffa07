/*
 * Opens the image pager at a fixed photo index. It reads photoUrls at click time, so the list
 * shown is the current one.
 */
package com.android.lovegolf.ui;

import android.view.View;

/**
 * 点相册里第 position 张照片看大图
 */
class IndexedActionClickListener implements View.OnClickListener {
	final MemberDetailsActivity activity;
	private final int position;

	IndexedActionClickListener(MemberDetailsActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		activity.showImagePager(position, activity.photoUrls);
	}
}
