// Stand-in for the Baidu cloud search SDK's single-point result.
package com.baidu.mapapi.cloud;

public class DetailSearchResult {
	public int status;
	public CloudPoiInfo poiInfo;
}
