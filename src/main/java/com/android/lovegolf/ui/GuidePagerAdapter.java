/*
 * Pages a fixed list of prebuilt views for GuideActivity's ViewPager. instantiateItem adds the
 * view at that position to the pager and returns the same view as the page key. destroyItem
 * removes it again. isViewFromObject compares by identity, because the key and the view are the
 * same object.
 */
package com.android.lovegolf.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class GuidePagerAdapter extends PagerAdapter{

	 final GuideActivity guideActivity;
	 
	 private final List pages;
	  GuidePagerAdapter(GuideActivity guideActivity, List paramArrayList)
	  {
	    this.guideActivity = guideActivity;
	    this.pages = paramArrayList;
	  }

	  public boolean isViewFromObject(View paramView, Object paramObject)
	  {
	     return paramView == paramObject;
	  }

	  public int getCount()
	  {
	     return this.pages.size();
	  }

	  public void destroyItem(View paramView, int paramInt, Object paramObject)
	  {
	     ViewPager localViewPager = (ViewPager)paramView;
	    localViewPager.removeView((View)this.pages.get(paramInt));
	  }

	  public Object instantiateItem(View paramView, int paramInt)
	  {
	     ((ViewPager)paramView).addView((View)this.pages.get(paramInt));
	     return this.pages.get(paramInt);
	  }
}
