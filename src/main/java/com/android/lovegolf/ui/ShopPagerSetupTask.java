package com.android.lovegolf.ui;

import com.android.lovegolf.adtaper.EventPagerAdapter;

/**
 * Attaches a pager adapter over activity.shopNewsFragments plus the page listener; fragments must exist
 * before this runs.
 */
class ShopPagerSetupTask implements Runnable {

    final ShopActivity activity;

    ShopPagerSetupTask(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventPagerAdapter adapter = new EventPagerAdapter
                (activity.getSupportFragmentManager(), activity.shopNewsFragments);

        activity.mViewPager.setAdapter(adapter);
        activity.mViewPager.setOnPageChangeListener(activity.pageListener);
    }
}
