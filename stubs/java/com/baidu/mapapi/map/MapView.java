// Stand-in for the Baidu map SDK's map view: a plain view with no tiles. Child 0 is the layer the
// overlays are shown on, child 1 the maker's logo (which the app removes).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {
	private final BaiduMap map;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout layer = new LinearLayout(context);
		layer.setOrientation(LinearLayout.VERTICAL);
		addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		TextView logo = new TextView(context);
		logo.setText("Baidu");
		addView(logo);
		map = new BaiduMap(layer);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
		map.clear();
	}
}
