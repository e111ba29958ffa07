/*
 * Cloud search for courses within the user's saved distance, for MapActivity; the results come
 * back through the cloud search listener.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.base.LoveGolfApplication;
import com.baidu.mapapi.cloud.CloudManager;
import com.baidu.mapapi.cloud.NearbySearchInfo;

/**
 * 云检索：用户搜索范围(公里，未设置时80)内的球场，结果回到 MapActivity.onGetSearchResult
 */
class NearbySearchTask2 implements Runnable {
	final MapActivity activity;

	NearbySearchTask2(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Without a known location, no search is made.
		if (LoveGolfApplication.getLatitude() == null || LoveGolfApplication.getLongitude() == null) {
			return;
		}
		// If no distance is saved, 80 km is used, which gives a radius of 80000 m below.
		String scope = LoveGolfApplication.getDistance() == null ? "80" : LoveGolfApplication.getDistance();
		NearbySearchInfo info = new NearbySearchInfo();
		// The location string is "longitude,latitude", in that order.
		info.location = LoveGolfApplication.getLongitude() + "," + LoveGolfApplication.getLatitude();
		info.radius = Integer.parseInt(scope) * 1000;
		CloudManager.getInstance().nearbySearch(info);
	}
}
