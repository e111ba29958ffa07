// Stand-in for the Baidu location SDK's position fix.
package com.baidu.location;

public class BDLocation {
	private final double latitude;
	private final double longitude;

	public BDLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** 精度半径(米)：这里的位置来自设置，没有误差 */
	public float getRadius() {
		return 0f;
	}
}
