/*
 * One-shot layout listener that sets up the clip view once srcImage has a laid-out top position.
 */
package com.android.lovegolf.ui;

import android.view.ViewTreeObserver;

class ClipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ClipPictureActivity activity;

	ClipLayoutListener(ClipPictureActivity clipPictureActivity) {
		this.activity = clipPictureActivity;
	}

	// 取消资源文件的监听，绑定ClipView
	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		// Removed first because global layout fires on every layout pass, and without this
		// setupClipView would rerun each time.
		activity.srcImage.getViewTreeObserver().removeGlobalOnLayoutListener(
				this);
		activity.setupClipView(activity.srcImage.getTop());
	}
}
