/*
 * Tracks the selected banner page. It stores the page's index in the fragment and moves the
 * selected-dot background from the previously selected indicator dot to the new one.
 */
package app.eventorder;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.baidu.navisdk.R;

class BannerPageListener implements ViewPager.OnPageChangeListener {
	final NewsFragment2 fragment;

	BannerPageListener(NewsFragment2 fragment){
		this.fragment = fragment;
	}
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		fragment.bannerIndex = position;
		// Only the old dot index is checked against the dot list. The new position must also be a
		// valid dot index, which holds when the dots were built from the same adapter.
		if (fragment.currentDot < fragment.dots.size()) {
			fragment.dots
					.get(fragment.currentDot)
					.setBackgroundResource(
							R.drawable.nsdk_drawable_rg_ic_unselected);
			fragment.dots.get(position).setBackgroundResource(
					R.drawable.nsdk_drawable_rg_ic_turn_via_1_s);
		}
		fragment.currentDot = position;
	}
}
