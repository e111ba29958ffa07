// Stand-in for the Baidu map SDK's map controller: overlays become child views of the map view's
// layer, a tap on the layer is a map click at the current centre, a tap on a marker goes to the
// marker listener.
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final ViewGroup layer;
	private boolean myLocationEnabled;
	private MyLocationData myLocationData;
	private LatLng center;
	private OnMapClickListener mapClickListener;
	private OnMarkerClickListener markerClickListener;

	BaiduMap(ViewGroup layer) {
		this.layer = layer;
		layer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mapClickListener != null) {
					mapClickListener.onMapClick(center);
				}
			}
		});
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		if (myLocationEnabled) {
			myLocationData = data;
		}
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void animateMapStatus(MapStatusUpdate update) {
		center = update.center;
	}

	public void clear() {
		layer.removeAllViews();
	}

	public void addOverlay(OverlayOptions options) {
		layer.addView(options.createView(layer.getContext(), this));
	}

	void markerClicked(Marker marker) {
		if (markerClickListener != null) {
			markerClickListener.onMarkerClick(marker);
		}
	}
}
