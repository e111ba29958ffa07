/*
 * Keeps CoachDetailsActivity's currentPage and lastPage in step with the banner pager and moves
 * the focused dot. The scroll callbacks are left empty.
 */
package com.android.lovegolf.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final CoachDetailsActivity activity;

    PageChangeListener(CoachDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        // Only lastPage is checked against the dot count. E.g. moving from page 0 to 1 with three
        // dots resets dot 0 to normal and marks dot 1 as focused.
        if (activity.lastPage < activity.dotViews.size()) {
            ((ImageView) activity.dotViews.get(activity.lastPage)).setBackgroundResource(R.drawable.dot_normal);
            ((ImageView) activity.dotViews.get(position)).setBackgroundResource(R.drawable.dot_focused);
        }
        // Updated even when the check fails, so the next selection starts from this page.
        activity.lastPage = position;
    }
}
