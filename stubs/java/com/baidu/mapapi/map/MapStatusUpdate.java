// Stand-in for the Baidu map SDK's camera change: a new centre, or a box the view must hold.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
	final LatLng center;
	final LatLngBounds bounds;

	MapStatusUpdate(LatLng center, LatLngBounds bounds) {
		this.center = center;
		this.bounds = bounds;
	}
}
