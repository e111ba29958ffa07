/*
 * Opens CoachDetailsActivity for the coach item this listener was built with, passing its id and
 * tel as extras.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

import com.android.lovegolf.model.OnCach;

class CoachClickListener
  implements View.OnClickListener
{
  final StadiumDetailsActivity activity;
  private final OnCach cachItem;

  CoachClickListener(StadiumDetailsActivity activity, OnCach cachItem)
  {
    this.activity = activity;
    this.cachItem = cachItem;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity, CoachDetailsActivity.class);
    // The values are read from cachItem on each click, not at construction.
    intent.putExtra("id", this.cachItem.getId());
    intent.putExtra("tel", this.cachItem.getTel());
    this.activity.startActivity(intent);
  }
}
