// Stand-in for the Baidu map SDK's text label overlay: shown as a TextView on the map view.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

public class TextOptions extends OverlayOptions {
	private int bgColor, fontColor, fontSize = 12;
	private String text;
	private LatLng position;

	public TextOptions bgColor(int color) {
		bgColor = color;
		return this;
	}

	public TextOptions fontColor(int color) {
		fontColor = color;
		return this;
	}

	public TextOptions fontSize(int size) {
		fontSize = size;
		return this;
	}

	public TextOptions text(String text) {
		this.text = text;
		return this;
	}

	public TextOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	@Override
	View createView(Context context, BaiduMap map) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setBackgroundColor(bgColor);
		view.setTextColor(fontColor);
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		// Unlike the SDK, which draws the label at this point on the map, this stub only keeps the
		// point as the view's tag.
		view.setTag(position);
		return view;
	}
}
