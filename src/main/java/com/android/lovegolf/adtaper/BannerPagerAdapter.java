/*
 * Fragment-state pager adapter for a banner carousel, with one page per image URL. The constructor
 * that is called sets the mode. The news form keeps newsList and titles and leaves coachImages
 * null. The coach form does the reverse. getItem then checks newsList to choose NewsFragment or
 * CoachImageFragment. The page count comes only from imageUrls, and every list is read by the same
 * position.
 */
package com.android.lovegolf.adtaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.android.lovegolf.model.Coach;
import com.android.lovegolf.model.News;
import com.androidquery.AQuery;

import java.util.List;

import app.eventorder.CoachImageFragment;
import app.eventorder.NewsFragment;

/**
 * 轮播图适配器，每张图一页。资讯头条用 NewsFragment(带标题，点开文章)，教练照片用 CoachImageFragment。
 */
public class BannerPagerAdapter extends FragmentStatePagerAdapter {
	private final Activity activity;
	private final List<String> imageUrls;
	private final List<String> titles;
	private final List<News> newsList;
	private final List<Coach.image> coachImages;
	private final AQuery aQuery;
	private final Bitmap placeholder;

	/** 资讯头条 */
	public BannerPagerAdapter(FragmentManager fm, Activity activity, List<News> newsList,
			List<String> imageUrls, List<String> titles, AQuery aQuery, Bitmap placeholder) {
		super(fm);
		this.activity = activity;
		this.newsList = newsList;
		this.coachImages = null;
		this.imageUrls = imageUrls;
		this.titles = titles;
		this.aQuery = aQuery;
		this.placeholder = placeholder;
	}

	/** 教练照片 */
	public BannerPagerAdapter(FragmentManager fm, Activity activity, List<Coach.image> coachImages,
			List<String> imageUrls, AQuery aQuery, Bitmap placeholder) {
		super(fm);
		this.activity = activity;
		this.newsList = null;
		this.coachImages = coachImages;
		this.imageUrls = imageUrls;
		this.titles = null;
		this.aQuery = aQuery;
		this.placeholder = placeholder;
	}

	@Override
	public int getCount() {
		// A null URL list gives zero pages, and titles and newsList play no part in the count.
		return imageUrls == null ? 0 : imageUrls.size();
	}

	@Override
	public Fragment getItem(int position) {
		// A non-null newsList, which only the news constructor can set, selects the headline page
		// with its title. Otherwise the coach photo page is built.
		if (newsList != null) {
			// titles must be at least as long as imageUrls: position 2 reads the third URL and the
			// third title.
			return NewsFragment.newInstance(imageUrls.get(position), titles.get(position), aQuery, placeholder,
					activity, newsList, position);
		}
		return CoachImageFragment.newInstance(imageUrls.get(position), aQuery, placeholder,
				activity, coachImages, position);
	}
}
