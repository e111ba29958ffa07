/*
 * Moves the banner pager to the fragment's current banner index whenever any message reaches this
 * handler.
 */
package app.eventorder;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
	final NewsFragment2 fragment;

	BannerHandler(NewsFragment2 fragment){
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		fragment.bannerPager.setCurrentItem(fragment.bannerIndex);
	}
}
