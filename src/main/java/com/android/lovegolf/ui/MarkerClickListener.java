/*
 * Finds the course behind a tapped marker and starts a cloud detail search for it; the result
 * arrives in the detail-search listener, not here.
 */
package com.android.lovegolf.ui;

import com.baidu.mapapi.cloud.CloudManager;
import com.baidu.mapapi.cloud.CloudPoiInfo;
import com.baidu.mapapi.cloud.DetailSearchInfo;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/**
 * 点球场标记：按位置找到这个球场，查它的详情(结果在 onGetDetailSearchResult 里提示)
 */
class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final HomeActivity activity;

	MarkerClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Walks HomeActivity's poiList and matches a course only when its latitude and longitude
		// are exactly equal to the marker's position; the first match wins.
		for (CloudPoiInfo info : activity.poiList) {
			if (info.latitude == marker.getPosition().latitude && info.longitude == marker.getPosition().longitude) {
				DetailSearchInfo detail = new DetailSearchInfo();
				detail.uid = info.uid;
				CloudManager.getInstance().detailSearch(detail);
				// true consumes the tap; false lets the map apply its default handling to markers
				// that match no course.
				return true;
			}
		}
		return false;
	}
}
