/*
 * Ends the swipe refresh animation, resets to page 1 and reloads. CoachListCallback then clears
 * the old rows before adding the new first page.
 */
package com.android.lovegolf.ui;

class RefreshRunnable implements Runnable {

    final CoachActivity activity;

    RefreshRunnable(CoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeContainer.setRefreshing(false);
        activity.pageIndex = 1;
        activity.initData();
    }
}
