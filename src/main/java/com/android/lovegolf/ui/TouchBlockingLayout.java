/*
 * A LinearLayout built in code whose touch handler consumes every event that reaches it, so views
 * behind it get no touches.
 */
package com.android.lovegolf.ui;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

class TouchBlockingLayout extends LinearLayout
{
  final Activity activity;

  TouchBlockingLayout(Activity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }

  // Consumes every touch so nothing below reacts to it.
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    return true;
  }
}
