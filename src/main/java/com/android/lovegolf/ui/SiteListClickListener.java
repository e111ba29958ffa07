/*
 * Click handler that passes the list it was built with to the activity's requestCoachExit,
 * ignoring the clicked view.
 */
package com.android.lovegolf.ui;

import android.view.View;

import java.util.List;

class SiteListClickListener
  implements View.OnClickListener
{
  final StadiumDetailsActivity activity;
  private final List list;

  SiteListClickListener(StadiumDetailsActivity activity, List list)
  {
    this.activity = activity;
    this.list = list;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.requestCoachExit(this.list);
  }
}
