/*
 * Attaches an EventPagerAdapter over the activity's fragments to the pager and then registers the
 * page change listener, so fragments must be filled before this runs.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.adtaper.EventPagerAdapter;

class NewsPagerSetupRunnable implements Runnable {

    final NewsActivity act;

    NewsPagerSetupRunnable(NewsActivity activity) {
        this.act = activity;
    }

    @Override
    public void run() {
        EventPagerAdapter pagerAdapter = new EventPagerAdapter(act.getSupportFragmentManager(),
                act.fragments);
        act.viewPager.setAdapter(pagerAdapter);
        act.viewPager.setOnPageChangeListener(act.pageChangeListener);
    }
}
