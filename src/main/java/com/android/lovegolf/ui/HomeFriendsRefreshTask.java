/*
 * Runnable that stops HomeFriendsActivity's pull-to-refresh indicator, then reloads the screen's
 * data through initData.
 */
package com.android.lovegolf.ui;

class HomeFriendsRefreshTask implements Runnable {

	final HomeFriendsActivity activity;
	HomeFriendsRefreshTask(HomeFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.setRefreshing(false);
		activity.initData();
	}
}
