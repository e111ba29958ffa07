/*
 * Keeps the shop pager and channel tabs in step. When a page is selected, the pager is set to it
 * and the matching channel is selected.
 */
package com.android.lovegolf.ui;

import android.support.v4.view.ViewPager;

class ShopPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final ShopActivity		activity;

	ShopPageChangeListener(ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int id, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int id) {
		
		// Setting the item that is already current does not move the pager.
		activity.mViewPager.setCurrentItem(id);
		
		activity.selectChannel(id);
	}

}
