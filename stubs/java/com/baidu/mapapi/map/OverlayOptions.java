// Stand-in for the Baidu map SDK's overlay description; the map view turns each one into a child view.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;

public abstract class OverlayOptions {
	abstract View createView(Context context, BaiduMap map);
}
