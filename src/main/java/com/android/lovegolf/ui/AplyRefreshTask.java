/*
 * Stops the pull-to-refresh spinner, resets paging to page 1, and reloads both the user info and
 * the first page of records.
 */
package com.android.lovegolf.ui;

class AplyRefreshTask implements Runnable {
    final AplyActivity activity;

    AplyRefreshTask(AplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.swipeRefresh.setRefreshing(false);
        this.activity.pageIndex = 1;
        this.activity.loadUserInfo();
        this.activity.initData();
    }
}
