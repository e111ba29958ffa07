/*
 * Reacts to BaiduNaviManager navigation start events. The downloader jump is ignored. The
 * navigator jump closes the manager's wait dialog and opens BNavigatorActivity with the given
 * config bundle as its extras.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.navisdk.BaiduNaviManager;

class StadiumDetailsNavigationListener implements
BaiduNaviManager.OnStartNavigationListener {
	final StadiumDetailsActivity activity;

	StadiumDetailsNavigationListener(
			StadiumDetailsActivity stadiumdetailsactivity) {
		activity = stadiumdetailsactivity;
	}

	@Override
	public void onJumpToDownloader() {
	}

	@Override
	public void onJumpToNavigator(Bundle configParams) {
		BaiduNaviManager.getInstance().dismissWaitProgressDialog(); 
		Intent intent = new Intent(activity, BNavigatorActivity.class);
		intent.putExtras(configParams);
		activity.startActivity(intent);
	}
}
