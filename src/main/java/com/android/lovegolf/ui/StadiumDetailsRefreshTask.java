/*
 * Stops the refresh indicator, then rebuilds the activity's views and reloads its data, in that
 * order.
 */
package com.android.lovegolf.ui;

class StadiumDetailsRefreshTask implements Runnable {
	final StadiumDetailsActivity activity;

	StadiumDetailsRefreshTask(
			StadiumDetailsActivity stadiumdetailsactivity) {
		activity = stadiumdetailsactivity;
	}

	@Override
	public void run() {
		activity.refreshLayout.setRefreshing(false);
		activity.initViews();
		activity.initData();
	}
}
