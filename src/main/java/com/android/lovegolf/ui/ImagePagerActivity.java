/*
 * Shows images full screen, taking the URL array and start index from the extras. Each page is an
 * ImageDetailFragment for one URL, and the title shows the 1-based position over the total. Page
 * changes go to ImagePageChangeListener and the back icon to ImagePagerCloseListener.
 */
package com.android.lovegolf.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import app.eventorder.ImageDetailFragment;

import com.android.lovegolf.base.BaseActivity;

/**
 * 图片浏览：extras image_urls(String[]) 和 image_index(从0起)，每页一张可缩放的大图，点图片或返回键关闭。
 */
public class ImagePagerActivity extends BaseActivity {
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	public static final String EXTRA_IMAGE_INDEX = "image_index";

	ViewPager pager;
	TextView indicator;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_image_pager);
	}

	@Override
	protected void initViews() {
		super.initViews();
		String[] urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
		// Defaults to 0 when absent.
		int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
		pager = (ViewPager) findViewById(R.id.vp_image);
		pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), urls));
		indicator = (TextView) findViewById(R.id.tv_title);
		pager.setOnPageChangeListener(new ImagePageChangeListener(this));
		findViewById(R.id.iv_back).setOnClickListener(new ImagePagerCloseListener(this));
		// Example: index 2 of five URLs gives position 3 of 5. A missing array gives a count of 0.
		indicator.setText(getString(R.string.viewpager_indicator, index + 1, pager.getAdapter().getCount()));
		// Runs after the adapter is set, since the pager can only move to a page its adapter
		// provides.
		pager.setCurrentItem(index);
	}

	static class ImagePagerAdapter extends FragmentStatePagerAdapter {
		private final String[] urls;

		ImagePagerAdapter(FragmentManager fm, String[] urls) {
			super(fm);
			this.urls = urls;
		}

		@Override
		public int getCount() {
			// A missing array yields an empty pager instead of a crash.
			return urls == null ? 0 : urls.length;
		}

		@Override
		public Fragment getItem(int position) {
			// The state adapter may destroy off-screen fragments and create them again here when
			// the user returns to them.
			return ImageDetailFragment.newInstance(urls[position]);
		}
	}
}
