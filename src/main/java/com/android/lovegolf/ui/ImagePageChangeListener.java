/*
 * Keeps ImagePagerActivity's page indicator text in step with the selected page. Scroll and
 * scroll-state events are ignored.
 */
package com.android.lovegolf.ui;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

	final ImagePagerActivity activity;
	ImagePageChangeListener(ImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// arg0 is zero-based. With 5 pages, selecting index 2 formats viewpager_indicator with 3
		// and 5.
		CharSequence text = activity.getString(R.string.viewpager_indicator, arg0 + 1, activity.pager.getAdapter().getCount());
		activity.indicator.setText(text);
	}

}
