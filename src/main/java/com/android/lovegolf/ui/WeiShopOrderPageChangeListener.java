/*
 * Moves the activity's tab underline across three equal-width tabs as the pager scrolls.
 * onPageSelected records the settled page in scrollPosition, and onPageScrolled offsets the line
 * from that tab's left edge by the scroll fraction.
 */
package com.android.lovegolf.ui;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class WeiShopOrderPageChangeListener implements ViewPager.OnPageChangeListener {
    final WeiShopOrderActivity activity;

    WeiShopOrderPageChangeListener(WeiShopOrderActivity weishoporderactivity)
    {
    	activity = weishoporderactivity;
    }
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	// Moves the tab indicator line along with the page scroll
	@Override
	public void onPageScrolled(int i, float f, int j) {
		android.widget.LinearLayout.LayoutParams layoutparams = (android.widget.LinearLayout.LayoutParams)activity.tabLineView.getLayoutParams();
        // Example with screenWidth 900 (a third is 300) and f 0.5: from tab 0 with i 0 the margin
        // is 150; from tab 1 with i 0 it is 300 - 150 = 150; from tab 1 with i 1 it is 450; from
        // tab 2 with i 1 it is 600 - 150 = 450. Any other pair leaves the margin as it was.
        if (activity.scrollPosition == 0 && i == 0)
            layoutparams.leftMargin = (int)((double)(f * (double)((double)activity.screenWidth * 1.0D / 3D)) + (double)(activity.scrollPosition * (activity.screenWidth / 3)));
        else
        if (activity.scrollPosition == 1 && i == 0)
            layoutparams.leftMargin = (int)(-((double)(1.0F - f) * (double)((double)activity.screenWidth * 1.0D / 3D)) + (double)(activity.scrollPosition * (activity.screenWidth / 3)));
        else
        if (activity.scrollPosition == 1 && i == 1)
            layoutparams.leftMargin = (int)((double)(f * (double)((double)activity.screenWidth * 1.0D / 3D)) + (double)(activity.scrollPosition * (activity.screenWidth / 3)));
        else
        if (activity.scrollPosition == 2 && i == 1)
            layoutparams.leftMargin = (int)(-((double)(1.0F - f) * (double)((double)activity.screenWidth * 1.0D / 3D)) + (double)(activity.scrollPosition * (activity.screenWidth / 3)));
        activity.tabLineView.setLayoutParams(layoutparams);
	}

	@Override
	public void onPageSelected(int i) {
        activity.scrollPosition = i;
	}


}
