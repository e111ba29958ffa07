// Stand-in for the Baidu cloud search SDK's nearby query: points within radius metres of location
// ("longitude,latitude").
package com.baidu.mapapi.cloud;

public class NearbySearchInfo {
	public String location;
	public int radius;
}
