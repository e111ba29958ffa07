/*
 * Click handler that finishes HomeEventActivity, returning to the screen that started it.
 */
package com.android.lovegolf.ui;

import android.view.View;

/**
 * 关闭赛事页
 */
class CloseEventClickListener implements View.OnClickListener {
	final HomeEventActivity activity;

	CloseEventClickListener(HomeEventActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
