/*
 * Slides the underline under two half-screen tabs as the pager moves, choosing the formula from
 * the page last selected and the page now scrolling.
 */
package com.android.lovegolf.ui;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

/**
 * 两个标签各占半屏，翻页时把下划线移到对应的位置
 */
class EventPageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeEventActivity activity;

	EventPageChangeListener(HomeEventActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.indicatorLine.getLayoutParams();
		int half = activity.screenWidth / 2;
		if (activity.pendingTab == 0 && position == 0) {
			params.leftMargin = (int) (positionOffset * half);
		} else if (activity.pendingTab == 1 && position == 0) {
			// This works out to positionOffset * half. With a 1080-pixel screen (half 540) and an
			// offset of 0.25 it gives 135.
			params.leftMargin = (int) (-(1 - positionOffset) * half + half);
		} else if (activity.pendingTab == 1 && position == 1) {
			// From page 1 the line starts at half: an offset of 0 gives 540 and 0.5 gives 810. Any
			// other combination leaves the margin as it was.
			params.leftMargin = (int) (positionOffset * half + half);
		}
		activity.indicatorLine.setLayoutParams(params);
	}

	@Override
	public void onPageSelected(int position) {
		// Stored so the following onPageScrolled calls pick their branch from it.
		activity.pendingTab = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
