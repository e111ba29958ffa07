/*
 * Ends the refresh spinner, then reloads StadiumActivity from page 1, and page must be reset
 * before loadData runs.
 */
package com.android.lovegolf.ui;

class StadiumRefreshRunnable
  implements Runnable
{
  final StadiumActivity activity;

  StadiumRefreshRunnable(StadiumActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    this.activity.refreshLayout.setRefreshing(false);
    this.activity.page = 1;
    this.activity.loadData();
  }
}
