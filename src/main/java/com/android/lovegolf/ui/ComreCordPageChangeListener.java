/*
 * Moves a tab indicator line under a two-page ViewPager. During a scroll it recomputes the line's
 * left margin from the page, the scroll fraction and half the screen width. When a page is
 * selected it stores that page in the activity's cursorOffset, which the next scroll reads.
 */
package com.android.lovegolf.ui;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class ComreCordPageChangeListener implements ViewPager.OnPageChangeListener {

	final ComreCordActivity comreCordActivity;
	
   ComreCordPageChangeListener(ComreCordActivity paramComreCordActivity)
   {
      this.comreCordActivity = paramComreCordActivity;
   }
   
   public void onPageScrollStateChanged(int paramInt)
   {
   }

   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
   {
    LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.comreCordActivity.tabLine.getLayoutParams();
    // Example with screenWidth 1080: cursorOffset 0, position 0 and offset 0.5 give 0.5*540 + 0 =
    // 270. cursorOffset 1, position 0 and offset 0.5 give -(1-0.5)*540 + 540 = 270, the same
    // point. Any other combination keeps the old margin.
    if ((this.comreCordActivity.cursorOffset == 0) && (position == 0))
    	localLayoutParams.leftMargin = (int)(positionOffset * (1.0D * this.comreCordActivity.screenWidth / 2.0D) + this.comreCordActivity.cursorOffset * (this.comreCordActivity.screenWidth / 2));
    else if ((this.comreCordActivity.cursorOffset == 1) && (position == 0))
    	localLayoutParams.leftMargin = (int)(-(1.0F - positionOffset) * (1.0D * this.comreCordActivity.screenWidth / 2.0D) + this.comreCordActivity.cursorOffset * (this.comreCordActivity.screenWidth / 2));
    else if ((this.comreCordActivity.cursorOffset == 1) && (position == 1))
    	localLayoutParams.leftMargin = (int)(positionOffset * (1.0D * this.comreCordActivity.screenWidth / 2.0D) + this.comreCordActivity.cursorOffset * (this.comreCordActivity.screenWidth / 2));
    this.comreCordActivity.tabLine.setLayoutParams(localLayoutParams);
   }

   public void onPageSelected(int position)
   {
	      switch (position)
	      {
	      case 0:
	         break;
	      case 1:
	         break;
	      default:
	         break;
	      }

	    // Recorded after the selection so that later onPageScrolled calls pick the branch that
	    // matches the current tab.
	    this.comreCordActivity.cursorOffset = position;
   }
}
