// Stand-in for the Baidu map SDK's marker overlay: shown as an image on the map view; a tap goes to
// the map's marker listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
	private LatLng position;
	private BitmapDescriptor icon;
	private int zIndex;
	private boolean draggable;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions zIndex(int zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	public MarkerOptions draggable(boolean draggable) {
		this.draggable = draggable;
		return this;
	}

	@Override
	View createView(Context context, final BaiduMap map) {
		ImageView view = new ImageView(context);
		if (icon != null) {
			view.setImageResource(icon.resourceId);
		}
		final Marker marker = new Marker(position);
		view.setTag(position);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				map.markerClicked(marker);
			}
		});
		return view;
	}
}
