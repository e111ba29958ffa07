// Stand-in for the Baidu location client (a device): start() reports the position given by the
// system property lovegolf.location ("latitude,longitude") to each registered listener.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void stop() {
		started = false;
	}

	/**
	 * Posts a single fix, taken from the lovegolf.location property or a fixed default. Baidu's
	 * client locates the device and can repeat at the scan span.
	 */
	public void start() {
		started = true;
		String[] position = System.getProperty("lovegolf.location", "22.54,114.06").split(",");
		final BDLocation location = new BDLocation(Double.parseDouble(position[0].trim()),
				Double.parseDouble(position[1].trim()));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (!started) {
					return;
				}
				for (BDLocationListener listener : listeners) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}
}
