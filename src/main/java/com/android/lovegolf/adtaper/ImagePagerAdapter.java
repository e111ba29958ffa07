/*
 * Pager adapter for venue photos with one ImageTextFragment per image URL. Each page gets its own
 * URL, the shared loader, the placeholder bitmap, the activity, the whole picture list and its own
 * position.
 */
package com.android.lovegolf.adtaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.android.lovegolf.model.StadiumDetails;
import com.androidquery.AQuery;

import java.util.List;

import app.eventorder.ImageTextFragment;

/**
 * 球场照片轮播，每张图一页 ImageTextFragment。
 */
public class ImagePagerAdapter extends FragmentPagerAdapter {
	private final Activity activity;
	private final List<StadiumDetails.picaddr> pictures;
	private final List<String> imageUrls;
	private final AQuery aQuery;
	private final Bitmap placeholder;

	public ImagePagerAdapter(FragmentManager fm, Activity activity,
			List<StadiumDetails.picaddr> pictures, List<String> imageUrls, AQuery aQuery,
			Bitmap placeholder) {
		super(fm);
		this.activity = activity;
		this.pictures = pictures;
		this.imageUrls = imageUrls;
		this.aQuery = aQuery;
		this.placeholder = placeholder;
	}

	@Override
	public int getCount() {
		// A null URL list gives zero pages, and pictures is not counted, so it should line up with
		// imageUrls by index.
		return imageUrls == null ? 0 : imageUrls.size();
	}

	@Override
	public Fragment getItem(int position) {
		return ImageTextFragment.newInstance(imageUrls.get(position), aQuery, placeholder, activity,
				pictures, position);
	}
}
