/*
 * Stops the pull-to-refresh spinner, then reloads the club account data and its order count on the
 * activity.
 */
package com.android.lovegolf.ui;

class ClubAccountRefreshTask implements Runnable {
    final ClubAccountActivity activity;

    ClubAccountRefreshTask(final ClubAccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.swipeRefresh.setRefreshing(false);
        this.activity.initData();
        this.activity.loadOrderNum();
    }
}
