package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Nowsites;
import com.android.lovegolf.untils.NewVersionDialog;
import com.android.lovegolf.widgets.StadiumBookingPopup;

/**
 * Opens the booking popup centred on screen (17 is Gravity.CENTER) with the activity's current
 * date, price, type, coupon, deal and phone. Without a token it shows NewVersionDialog
 * instead.
 */
class BookingDialogClickListener
  implements View.OnClickListener
{
  final StadiumDetailsActivity activity;
  private final Nowsites nowsites;

  BookingDialogClickListener(StadiumDetailsActivity activity, Nowsites nowsites)
  {
    this.activity = activity;
    this.nowsites = nowsites;
  }

  @Override
  public void onClick(View view)
  {
    if (LoveGolfApplication.getToken() != null)
    {
      if (LoveGolfApplication.getToken() != null)
      {
        new StadiumBookingPopup(this.activity, this.nowsites, this.activity.todayDate, this.activity.selectedPrice, this.activity.type, this.activity.stadiumId, this.activity.stadiumName, this.activity.recoupon, this.activity.deal, this.activity.stadiumTel).showAtLocation(view, 17, 0, 0);
        return;
      }
      NewVersionDialog.showNewVersionDialog(this.activity);
      return;
    }
    NewVersionDialog.showNewVersionDialog(this.activity);
  }
}
