// Stand-in for the Baidu cloud search SDK's list result.
package com.baidu.mapapi.cloud;

import java.util.List;

public class CloudSearchResult {
	public int status;
	public List<CloudPoiInfo> poiList;
}
