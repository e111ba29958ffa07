// Stand-in for the Baidu map SDK's camera change factory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {
	public static MapStatusUpdate newLatLng(LatLng center) {
		return new MapStatusUpdate(center, null);
	}

	/**
	 * The centre is the midpoint; Baidu also zooms to fit.
	 */
	public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
		LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
				(bounds.southwest.longitude + bounds.northeast.longitude) / 2);
		return new MapStatusUpdate(center, bounds);
	}
}
