/*
 * Stops the refresh indicator, resets the page to 1 and reloads, so the list callback clears teams
 * before adding the first page.
 */
package com.android.lovegolf.ui;

class TeamRefreshListener implements Runnable {
	final MyTeamActivity activity;

	TeamRefreshListener(MyTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.setRefreshing(false);

		// page must be 1 before initData, because MyTeamListCallback clears teams only for page 1.
		activity.page = 1;
		activity.initData();
	}
}
