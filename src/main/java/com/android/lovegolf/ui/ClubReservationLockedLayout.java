/*
 * LinearLayout that claims every touch reaching its own onTouchEvent, so those touches are not
 * handed on to its parent views.
 */
package com.android.lovegolf.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

class ClubReservationLockedLayout extends LinearLayout {
	final ClubReservationActivity activity;
	
	ClubReservationLockedLayout(ClubReservationActivity activity, Context context) {
		super(context);			
		this.activity = activity;
	}
	
	 // Consumes every touch event
	 @Override
	 public boolean onTouchEvent(MotionEvent event) {
	     return true;
	 }

}
