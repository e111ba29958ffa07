/*
 * Stops the refresh spinner, sets pageIndex to 1 so NearMemberCallback clears the list, and then
 * reloads the data.
 */
package com.android.lovegolf.ui;

class NearMemberRefreshListener implements Runnable {
    final NearMemberActivity act;

    NearMemberRefreshListener( NearMemberActivity activity) {
        this.act = activity;
    }

    @Override
    public void run() {
        act.refreshLayout.setRefreshing(false);
        act.pageIndex = 1;
        act.initData();
    }
}
