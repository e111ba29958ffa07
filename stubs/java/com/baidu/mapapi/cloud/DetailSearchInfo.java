// Stand-in for the Baidu cloud search SDK's single-point query.
package com.baidu.mapapi.cloud;

public class DetailSearchInfo {
	public int uid;
}
