/*
 * Refreshes the unread badge from the activity's count: it shows the number when it is above zero,
 * otherwise it uses GONE so the badge takes no space; it changes views, so it must run on the UI
 * thread.
 */
package com.android.lovegolf.ui;

import android.view.View;

/**
 * 新消息到达后刷新群聊未读角标
 */
class UnreadBadgeUpdater implements Runnable {
	final HomeActivity activity;

	UnreadBadgeUpdater(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int count = activity.getUnreadCount();
		if (count > 0) {
			activity.unreadBadge.setText(String.valueOf(count));
			activity.unreadBadge.setVisibility(View.VISIBLE);
		} else {
			activity.unreadBadge.setVisibility(View.GONE);
		}
	}
}
