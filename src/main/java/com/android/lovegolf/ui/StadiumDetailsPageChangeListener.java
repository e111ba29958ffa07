/*
 * Keeps the image pager's dot indicators in step with the selected page. The activity's
 * unusedCount holds the previously selected index, whose dot is reset before the new page's dot is
 * focused. currentPage records the page for the activity's page handler.
 */
package com.android.lovegolf.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

class StadiumDetailsPageChangeListener  implements ViewPager.OnPageChangeListener
{
	final StadiumDetailsActivity activity;

	StadiumDetailsPageChangeListener(StadiumDetailsActivity stadiumdetailsactivity)
	{
		this.activity = stadiumdetailsactivity;
	}

	@Override
	public void onPageSelected(int position)
	{
		activity.currentPage = position;
		// Only the old index is bounds-checked; for example, moving from page 1 to page 2 resets
		// dot 1 and focuses dot 2.
		if (activity.unusedCount < this.activity.dots.size())
		{
			((ImageView)activity.dots.get(activity.unusedCount)).setBackgroundResource(R.drawable.dot_normal);
			((ImageView)activity.dots.get(position)).setBackgroundResource(R.drawable.dot_focused);
		}
		activity.unusedCount = position;
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}
}
