/*
 * Opens the full MapActivity whenever any point of the home screen map is tapped; the tapped
 * coordinates are ignored.
 */
package com.android.lovegolf.ui;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;

/**
 * 点首页的小地图：打开全屏地图
 */
class MapClickListener implements BaiduMap.OnMapClickListener {
	final HomeActivity activity;

	MapClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapClick(LatLng point) {
		activity.startActivity(new Intent(activity, MapActivity.class));
	}
}
