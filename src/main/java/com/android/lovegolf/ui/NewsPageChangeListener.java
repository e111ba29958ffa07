/*
 * Keeps the tabs in step with the pager: when a page is selected, it sets the pager's current item
 * and calls selectTab with the same index. Scroll events are ignored.
 */
package com.android.lovegolf.ui;

import android.support.v4.view.ViewPager;

class NewsPageChangeListener implements ViewPager.OnPageChangeListener {
    final NewsActivity act;

    NewsPageChangeListener(NewsActivity activity) {
        this.act = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        act.viewPager.setCurrentItem(position);
        act.selectTab(position);
    }
}
