/*
 * Completes the slide that opens the stadium search. When the animation ends, it replaces the main
 * layout's animation, hides the title bar, shows the search popup and then schedules a refresh.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class SlideAnimationListener implements Animation.AnimationListener 
{
	final StadiumActivity activity;

    SlideAnimationListener(StadiumActivity stadiumactivity)
    {
        activity = stadiumactivity;
    }

    public void onAnimationStart(Animation animation)
    {
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationEnd(Animation animation)
    {
    	// A TranslateAnimation with zero offsets on every axis replaces the finished slide on
    	// mainLayout.
    	TranslateAnimation translateanimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);
    	activity.mainLayout.setAnimation(translateanimation);
    	activity.titleLayout.setVisibility(View.GONE);
    	activity.titleLayout.setPadding(0, -activity.titleHeight, 0, 0);
    	// The popup is anchored to mainLayout and offset vertically by statusBarTop.
    	activity.searchPopup.showAtLocation(activity.mainLayout, 128, 0, activity.statusBarTop);
    	activity.scheduleRefresh();
    }
}
