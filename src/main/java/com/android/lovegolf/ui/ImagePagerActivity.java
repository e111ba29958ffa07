package com.android.lovegolf.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;

import app.eventorder.ImageDetailFragment;

/**
 * 看大图：extras image_urls(String[]) 与 image_index(int)，每页一张 ImageDetailFragment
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
		int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new ImageAdapter(getSupportFragmentManager(), urls == null ? new String[0] : urls));
		indicator = (TextView) findViewById(R.id.indicator);
		indicator.setText(getString(R.string.viewpager_indicator, index + 1, pager.getAdapter().getCount()));
		indicator.setOnClickListener(new ImagePagerCloseListener(this));
		pager.setOnPageChangeListener(new ImagePageChangeListener(this));
		pager.setCurrentItem(index);
	}

	private static class ImageAdapter extends FragmentStatePagerAdapter {
		private final String[] urls;

		ImageAdapter(FragmentManager fm, String[] urls) {
			super(fm);
			this.urls = urls;
		}

		@Override
		public int getCount() {
			return urls.length;
		}

		@Override
		public Fragment getItem(int position) {
			return ImageDetailFragment.newInstance(urls[position]);
		}
	}
}
