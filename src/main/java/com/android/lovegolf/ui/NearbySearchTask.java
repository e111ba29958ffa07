/*
 * Cloud search for courses within HomeActivity's scope; the results come back through the cloud
 * search listener, not through this task.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;
import com.baidu.mapapi.cloud.CloudManager;
import com.baidu.mapapi.cloud.NearbySearchInfo;

/**
 * 云检索：搜索范围(公里)内的球场，结果回到 HomeActivity.onGetSearchResult
 */
class NearbySearchTask implements Runnable {
	final HomeActivity activity;

	NearbySearchTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Without a known location, no search is made.
		if (LoveGolfApplication.getLatitude() == null || LoveGolfApplication.getLongitude() == null) {
			return;
		}
		NearbySearchInfo info = new NearbySearchInfo();
		// The location string is "longitude,latitude", in that order.
		info.location = LoveGolfApplication.getLongitude() + "," + LoveGolfApplication.getLatitude();
		// scope is in kilometres and the radius in metres: "50" gives 50000. Text that is not a
		// number makes parseInt throw NumberFormatException.
		info.radius = Integer.parseInt(activity.scope) * 1000;
		CloudManager.getInstance().nearbySearch(info);
	}
}
