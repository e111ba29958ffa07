// Stand-in for the Baidu cloud search SDK. The points come from the JSON file named by the system
// property lovegolf.cloud.data (an array of {uid, title, address, latitude, longitude}); a nearby search
// answers, on the main thread, the points within the radius, nearest first; a detail search answers
// the point with the given uid.
package com.baidu.mapapi.cloud;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CloudManager {
	private static final CloudManager instance = new CloudManager();
	private CloudListener listener;

	public static CloudManager getInstance() {
		return instance;
	}

	public void init(CloudListener listener) {
		this.listener = listener;
	}

	public void destroy() {
		listener = null;
	}

	/**
	 * Points come from the lovegolf.cloud.data file and are filtered by spherical distance,
	 * nearest first; Baidu's cloud search answers from its server instead. An unset property or an
	 * unreadable file gives error 1 and no points.
	 */
	public boolean nearbySearch(NearbySearchInfo info) {
		final CloudListener target = listener;
		if (target == null || info == null || info.location == null) {
			return false;
		}
		String[] center = info.location.split(",");
		final double lng = Double.parseDouble(center[0].trim());
		final double lat = Double.parseDouble(center[1].trim());
		final CloudSearchResult result = new CloudSearchResult();
		final int error = load(result);
		if (result.poiList != null) {
			List<CloudPoiInfo> near = new ArrayList<CloudPoiInfo>();
			for (CloudPoiInfo poi : result.poiList) {
				if (distance(lat, lng, poi.latitude, poi.longitude) <= info.radius) {
					near.add(poi);
				}
			}
			Collections.sort(near, new Comparator<CloudPoiInfo>() {
				public int compare(CloudPoiInfo a, CloudPoiInfo b) {
					return Double.compare(distance(lat, lng, a.latitude, a.longitude),
							distance(lat, lng, b.latitude, b.longitude));
				}
			});
			result.poiList = near;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				target.onGetSearchResult(result, error);
			}
		});
		return true;
	}

	public boolean detailSearch(DetailSearchInfo info) {
		final CloudListener target = listener;
		if (target == null || info == null) {
			return false;
		}
		CloudSearchResult all = new CloudSearchResult();
		final int error = load(all);
		final DetailSearchResult result = new DetailSearchResult();
		result.status = error;
		if (all.poiList != null) {
			for (CloudPoiInfo poi : all.poiList) {
				if (poi.uid == info.uid) {
					result.poiInfo = poi;
				}
			}
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				target.onGetDetailSearchResult(result, error);
			}
		});
		return true;
	}

	private static int load(CloudSearchResult result) {
		String file = System.getProperty("lovegolf.cloud.data");
		if (file == null) {
			result.status = 1;
			return 1;
		}
		try {
			String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
			result.poiList = JSON.parseArray(json, CloudPoiInfo.class);
			return 0;
		} catch (IOException e) {
			result.status = 1;
			return 1;
		}
	}

	/** 两点间的球面距离(米) */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
