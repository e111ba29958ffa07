// Stand-in for the Baidu navigation SDK (an engine that is not rebuilt here): the engine is ready at
// once, and launching a route hands its ends to the app's navigator screen through the listener.
package com.baidu.navisdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

public class BaiduNaviManager {
	public interface OnStartNavigationListener {
		void onJumpToNavigator(Bundle configParams);

		void onJumpToDownloader();
	}

	/** onJumpToNavigator 的 Bundle 里的键 */
	public static final String START_NAME = "start_name", START_LAT = "start_lat", START_LNG = "start_lng",
			END_NAME = "end_name", END_LAT = "end_lat", END_LNG = "end_lng";

	private static final BaiduNaviManager instance = new BaiduNaviManager();

	public static BaiduNaviManager getInstance() {
		return instance;
	}

	public void initEngine(Activity activity, String sdcardDir, final BNaviEngineManager.NaviEngineInitListener listener,
			final LBSAuthManagerListener authListener) {
		listener.engineInitStart();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				authListener.onAuthResult(0, "");
				listener.engineInitSuccess();
			}
		});
	}

	public void launchNavigator(Activity activity, double startLat, double startLng, String startName, double endLat,
			double endLng, String endName, int coordinateType, boolean realGps, int strategy,
			OnStartNavigationListener listener) {
		Bundle bundle = new Bundle();
		bundle.putString(START_NAME, startName);
		bundle.putDouble(START_LAT, startLat);
		bundle.putDouble(START_LNG, startLng);
		bundle.putString(END_NAME, endName);
		bundle.putDouble(END_LAT, endLat);
		bundle.putDouble(END_LNG, endLng);
		listener.onJumpToNavigator(bundle);
	}

	public void dismissWaitProgressDialog() {
	}
}
