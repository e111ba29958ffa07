/*
 * When the title hide animation ends, it swaps the title bar for the search popup. The content
 * gets a zero-distance animation, and the title is hidden and pulled up by its height. The popup
 * is then shown at the status bar top, and the search display is scheduled.
 */
package com.android.lovegolf.ui;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class ShopPopupAnimationListener implements Animation.AnimationListener {

	final ShopActivity		activity;
	
	ShopPopupAnimationListener(ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
		 // All four offsets are 0, so this animation moves nothing; it only replaces the animation
		 // on content_layout.
		 TranslateAnimation trans_out = new TranslateAnimation(0, 0, 0, 0);
		
		 activity.content_layout.setAnimation(trans_out);
		
		 activity.titleLayout.setVisibility(View.GONE);
		
		 // A negative top padding equal to titleHeight shifts the title's content up by its full
		 // height.
		 activity.titleLayout.setPadding( 0, -activity.titleHeight, 0 ,0);
		
		 // The popup is placed statusBarTop pixels down, just below the status bar.
		 activity.pwSearch.showAtLocation(activity.content_layout,Gravity.CLIP_VERTICAL,0, activity.statusBarTop);
		
		 activity.scheduleShowSearch();
	}

}
