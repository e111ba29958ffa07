/*
 * Stops the swipe-to-refresh spinner of CoachAccountActivity, then calls initData and loadOrderNum
 * in that order.
 */
package com.android.lovegolf.ui;

class CoachRefreshRunnable
  implements Runnable
{
  final CoachAccountActivity activity;
  
  CoachRefreshRunnable(CoachAccountActivity paramCoachAccountActivity)
  {
    this.activity = paramCoachAccountActivity;
  }
  
  public void run()
  {
    this.activity.swipeContainer.setRefreshing(false);
    this.activity.initData();
    this.activity.loadOrderNum();
  }
}
