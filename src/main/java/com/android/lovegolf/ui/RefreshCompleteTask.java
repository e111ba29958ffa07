/*
 * Ends a pull-to-refresh on the home screen: stops the spinner, then reloads the home data through
 * initData.
 */
package com.android.lovegolf.ui;

/**
 * 下拉刷新：收起刷新圈，重新加载首页数据
 */
class RefreshCompleteTask implements Runnable {
	final HomeActivity activity;

	RefreshCompleteTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.setRefreshing(false);
		activity.initData();
	}
}
