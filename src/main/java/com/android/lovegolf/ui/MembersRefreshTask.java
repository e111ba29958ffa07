/*
 * Pull-to-refresh work: it first stops the spinner, then starts the profile reload through
 * initData and the unread-order count request, in that order.
 */
package com.android.lovegolf.ui;

/**
 * 下拉刷新：收起刷新圈，重新加载个人信息和未读订单数
 */
class MembersRefreshTask implements Runnable {
	final MembersActivity activity;

	MembersRefreshTask(MembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.swipeRefresh.setRefreshing(false);
		activity.initData();
		activity.loadUnreadOrderNum();
	}
}
