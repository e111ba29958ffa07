/*
 * Lists the activity's date periods and highlights the selected one. The items are the activity's
 * periods list itself, and rows are inflated from item_reservation into the activity's
 * SessionHolder. bindView shows each period as start~end, in red with a visible image when
 * selected and in black with the image hidden otherwise.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Period;

import java.util.List;

class PeriodAdapter3
  extends BaseListAdapter<Period>
{
  final ClubReservationActivity activity;
  
  PeriodAdapter3(ClubReservationActivity paramClubReservationActivity)
  {
    activity = paramClubReservationActivity;
  }
  
  /**
   * -1 matches no row. PeriodListCallback3 sets it to 0 after a load, and PeriodItemClickListener2
   * sets it to the tapped index.
   */
  private int selectedPosition = -1;
  private int position = -1;  
  
  protected List<Period> getItems()
  {
    return this.activity.periods;
  }
  
  public void setSelectedPosition(int position)
  {
    this.selectedPosition = position;
  }
  
  protected View createItemView(int position, ViewGroup parent)
  {
    this.position = position;
    if (this.activity.inflater != null) {
      return this.activity.inflater.inflate(R.layout.item_reservation, null);
    }
    return null;
  }
  
  protected BaseListAdapter.ViewHolder createViewHolder(View v)
  {
    ClubReservationActivity.SessionHolder localSessionHolder = this.activity.new SessionHolder();
    localSessionHolder.textView = ((TextView)v.findViewById(R.id.tv_date));
    localSessionHolder.imageView = ((ImageView)v.findViewById(R.id.iv_image));
    return localSessionHolder;
  }
  
  protected void bindView(View paramView, BaseListAdapter.ViewHolder paramViewHolder, Period paramPeriod)
  {
    ClubReservationActivity.SessionHolder localSessionHolder = (ClubReservationActivity.SessionHolder)paramViewHolder;
    // A start of "08:00" and an end of "12:00" show as "08:00~12:00"; a null start or end prints
    // as the text null.
    localSessionHolder.textView.setText(new StringBuilder(String.valueOf(paramPeriod.getStartdate())).append("~").append(paramPeriod.getEnddate()).toString());
    // The early return keeps the selected row's red colour from being overwritten by the default
    // styling below.
    if (this.selectedPosition == paramViewHolder.getPosition())
    {
      localSessionHolder.textView.setTextColor(activity.getBaseContext().getResources().getColor(R.color.golf_red));
      localSessionHolder.imageView.setVisibility(View.VISIBLE);
      return;
    }
    localSessionHolder.textView.setTextColor(activity.getBaseContext().getResources().getColor(R.color.golf_black));
    localSessionHolder.imageView.setVisibility(View.INVISIBLE);
  }
  
  public void notifyDataSetChanged()
  {
    super.notifyDataSetChanged();
  }
}
