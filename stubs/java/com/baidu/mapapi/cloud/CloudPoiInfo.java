// Stand-in for the Baidu cloud search SDK's point of interest.
package com.baidu.mapapi.cloud;

public class CloudPoiInfo {
	public int uid;
	public String title;
	public String address;
	public double latitude;
	public double longitude;
}
