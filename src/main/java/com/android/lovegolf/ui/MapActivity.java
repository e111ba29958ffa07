/*
 * Shows a Baidu map with the user's position and the cloud-search results drawn on it. initViews
 * sets up the map and starts the LocationClient, which delivers fixes to LocationReceiver.
 * LocationReceiver feeds each fix into the my-location layer and recenters the map only on the
 * first fix. It also starts NearbySearchTask2 on its own thread. onGetSearchResult, the
 * CloudListener callback, clears the map, draws a text label and a marker for every returned POI,
 * and animates the camera to fit them all. onDestroy stops location updates and nulls mapView,
 * which the receiver checks so that late fixes are ignored.
 */
package com.android.lovegolf.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lovegolf.base.BaseActivity;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudManager;
import com.baidu.mapapi.cloud.CloudPoiInfo;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity implements View.OnClickListener,
		CloudListener {

	private MapView mapView;
	BitmapDescriptor markerIcon;
	LocationClient locationClient;
	/**
	 * Registered with locationClient in initViews; it holds the outer activity's map and
	 * firstLocate state.
	 */
	public LocationReceiver locationListener = new LocationReceiver();
	private BaiduMap baiduMap;
	/**
	 * Each POI drawn by onGetSearchResult is appended here.
	 */
	List<CloudPoiInfo> poiList = new ArrayList<CloudPoiInfo>();
	private CloudSearchResult searchResult;
	private ImageView backButton;
	private TextView titleView;
	/**
	 * Cleared by the first location fix, so that only that fix moves the camera.
	 */
	boolean firstLocate = true;
	private MyLocationConfiguration.LocationMode locationMode;
	/**
	 * A default Paint used only to read a base text size for sizing the map labels.
	 */
	private static Paint textPaint = new Paint();
	private final static String TAG = MapActivity.class.getSimpleName();

	/**
	 * Left empty because initViews calls setContentView itself.
	 */
	@Override
	protected void initLayout() {
	}

	@Override
	protected void initViews() {
		super.initViews();
		setContentView(R.layout.activity_map);

		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.home_zj);

		// The CloudManager must be initialised before any cloud search runs; it is paired with
		// destroy() in onDestroy.
		CloudManager.getInstance().init(this);
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		// 移除地图上索引为1的子控件
		mapView.removeViewAt(1);
		// The my-location layer must be enabled, or the data set in LocationReceiver is not drawn.
		baiduMap.setMyLocationEnabled(true);
		locationClient = new LocationClient(this);
		// The listener is registered before start() so that no fix is delivered without a
		// receiver.
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option=new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// The scan span is in milliseconds, so 2000000 requests a new fix roughly every 33
		// minutes.
		option.setScanSpan(2000000);
		locationClient.setLocOption(option);
		locationClient.start();
		
		// The task runs off the UI thread so that initViews returns without waiting on it.
		NearbySearchTask2 searchTask = new NearbySearchTask2(this);
		Thread searchThread = new Thread(searchTask);
		searchThread.start();
		baiduMap.setOnMarkerClickListener(new StadiumMarkerClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Location is stopped before the map is torn down; any fix still in flight hits the
		// mapView null check in LocationReceiver.
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		CloudManager.getInstance().destroy();
		super.onDestroy();
	}

	@Override
	public void onGetDetailSearchResult(DetailSearchResult result, int error) {
		if (result != null) {
			if (result.poiInfo != null) {
				Toast.makeText(this, result.poiInfo.title, Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(this, "status:" + result.status,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onGetSearchResult(CloudSearchResult result, int error) {
		// A null or empty result leaves the overlays already on the map untouched.
		if (result == null || result.poiList == null
				|| result.poiList.size() <= 0) {

		} else {
			Log.d(TAG,
					String.format("onGetSearchResult, result length: %d",
							result.poiList.size()));
			// Earlier labels and markers are removed, so only this result set is shown.
			baiduMap.clear();
			searchResult = result;
			BitmapDescriptor bmD = BitmapDescriptorFactory
					.fromResource(R.drawable.icon_gcod);
			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			OverlayOptions option = null;

			// Labels are scaled from the default paint size: a size of 12 gives fontSize 12*2+6 =
			// 30.
			int padding = (int) textPaint.getTextSize();
			for (CloudPoiInfo info : result.poiList) {

				LatLng latLng = new LatLng(info.latitude, info.longitude);
				// The colours are stored as color resources, read back as strings and parsed into
				// ints for TextOptions.
				OverlayOptions textOption = new TextOptions()
						.bgColor(
								Color.parseColor(getBaseContext()
										.getResources().getString(
												R.color.golf_3a9a)))
						.fontColor(
								Color.parseColor(getBaseContext().getResources()
										.getString(R.color.golf_white)))
						.fontSize(padding * 2 + 6).text(info.address)
						.position(latLng);
				baiduMap.addOverlay(textOption);
				// The marker sits at the same point as the address label.
				option = new MarkerOptions().position(latLng).icon(bmD).zIndex(9);
				((MarkerOptions) option).draggable(true);
				poiList.add(info);

				baiduMap.addOverlay(option);
				// Every POI point widens the bounds, so the camera update below frames all
				// markers.
				builder.include(latLng);
			}

			MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newLatLngBounds(builder
					.build());

			baiduMap.animateMapStatus(mapUpdate);

		}
	}
	/**
	 * Receives fixes from locationClient and pushes them into baiduMap.
	 */
	public class LocationReceiver implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location == null)
				return;
			if (mapView == null)
				return;

			MyLocationData data = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					.direction(100).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			baiduMap.setMyLocationData(data);

			// Later fixes only move the location dot; they leave the camera where the user put it.
			if (firstLocate) {
				firstLocate = false;
				MapStatusUpdate status = MapStatusUpdateFactory
						.newLatLng(new LatLng(location.getLatitude(), location
								.getLongitude()));
				baiduMap.animateMapStatus(status);
			}
		}

		public void handleLocation(BDLocation location) {
		}
	}

}
