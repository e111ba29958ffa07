package com.android.lovegolf.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import app.eventorder.ImageDetailFragment;

/**
 * 图片浏览：extras image_urls(String[])、image_index(int)，每页一张图
 */
public class ImagePagerActivity extends FragmentActivity {
	ViewPager pager;
	TextView indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		String[] urls = getIntent().getStringArrayExtra("image_urls");
		int index = getIntent().getIntExtra("image_index", 0);
		pager = (ViewPager) findViewById(R.id.pager);
		indicator = (TextView) findViewById(R.id.indicator);
		findViewById(R.id.iv_close).setOnClickListener(new ImagePagerCloseListener(this));
		pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), urls == null ? new String[0] : urls));
		pager.setOnPageChangeListener(new ImagePageChangeListener(this));
		pager.setCurrentItem(index);
		indicator.setText(getString(R.string.viewpager_indicator, index + 1, pager.getAdapter().getCount()));
	}

	private static class ImagePagerAdapter extends FragmentStatePagerAdapter {
		private final String[] urls;

		ImagePagerAdapter(FragmentManager fm, String[] urls) {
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
