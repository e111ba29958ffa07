/*
 * Lists the sites (Getst items) of ClubReservationActivity and marks the chosen one. The items are
 * the activity's own sites list, and rows are inflated from item_getst into the activity's
 * SiteHolder. When bindView binds the selected row, it also pushes that site's settings onto the
 * activity. It toggles the first/second and third/fourth buttons and sets holes, firstSelected and
 * thirdSelected, so the activity's state follows whichever row is bound as selected.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Getst;

import java.util.List;

class ClubGetstAdapter extends BaseListAdapter<Getst>
{
  final ClubReservationActivity activity;
  
  ClubGetstAdapter(ClubReservationActivity paramClubReservationActivity)
  {
    activity = paramClubReservationActivity;
  }
  
  /**
   * Index of the highlighted row; -1 matches no row, so nothing is highlighted until
   * GetstItemClickListener calls setSelectedPosition.
   */
  private int selectedPosition = -1;
  private int position = -1;  
  
  /**
   * Returns the activity's field itself, so clearing or adding to activity.sites changes what this
   * adapter shows once notifyDataSetChanged is called.
   */
  protected List<Getst> getItems()
  {
    return this.activity.sites;
  }
  
  public void setSelectedPosition(int position)
  {
    this.selectedPosition = position;
  }
  
  /**
   * Yields null when the activity has no inflater.
   */
  protected View createItemView(int paramInt, ViewGroup paramViewGroup)
  {
    if (this.activity.inflater != null) {
      return this.activity.inflater.inflate(R.layout.item_getst, null);
    }
    return null;
  }
  
  protected BaseListAdapter.ViewHolder createViewHolder(View v)
  {
    ClubReservationActivity.SiteHolder localSiteHolder = this.activity.new SiteHolder();
    localSiteHolder.textView = ((TextView)v.findViewById(R.id.tv_date));
    localSiteHolder.imageView = ((ImageView)v.findViewById(R.id.iv_image));
    return localSiteHolder;
  }
  
  protected void bindView(View paramView, BaseListAdapter.ViewHolder paramViewHolder, Getst paramGetst)
  {
    ClubReservationActivity.SiteHolder localSiteHolder = (ClubReservationActivity.SiteHolder)paramViewHolder;
    localSiteHolder.textView.setText(paramGetst.getName());
    // Only the row whose holder position equals selectedPosition is highlighted. Every other row
    // gets black text and a hidden image, so no earlier highlight remains on it.
    if (this.selectedPosition == paramViewHolder.getPosition())
    {
      localSiteHolder.textView.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_00a7));
      localSiteHolder.imageView.setVisibility(View.VISIBLE);
      // A screentype of exactly "18" selects the first button and sets holes to "18". Any other
      // value selects the second button and sets holes to "9". A null screentype throws here.
      if (paramGetst.getScreentype().equals("18"))
      {
    	this.activity.firstButton.setBackgroundResource(R.drawable.ic_club_reservation_tf_pressed);
        this.activity.secondButton.setBackgroundResource(R.drawable.ic_club_reservation_tf_default);
        this.activity.firstButton.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_16a2));
        this.activity.secondButton.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_aaaa));
        this.activity.firstSelected = true;
        this.activity.holes = "18";
        
      }else
      { 
    	this.activity.secondButton.setBackgroundResource(R.drawable.ic_club_reservation_tf_pressed);
        this.activity.firstButton.setBackgroundResource(R.drawable.ic_club_reservation_tf_default);
        this.activity.secondButton.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_16a2));
        this.activity.firstButton.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_aaaa));
        this.activity.firstSelected = false;
        this.activity.holes = "9";
        
      }      
      // The serve type is compared with a fixed literal. A match highlights the third button and
      // sets thirdSelected to true. Anything else highlights the fourth button and sets it to
      // false.
      if (paramGetst.getServetype().equals("顺发")==true){
    	this.activity.thirdSelected = true;
    	this.activity.thirdButton.setBackgroundResource(R.drawable.ic_club_reservation_tf_pressed);
        this.activity.fourthButton.setBackgroundResource(R.drawable.ic_club_reservation_tf_default);
        this.activity.thirdButton.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_16a2));
        this.activity.fourthButton.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_aaaa));
      }else{
    	this.activity.thirdSelected = false;
        this.activity.fourthButton.setBackgroundResource(R.drawable.ic_club_reservation_tf_pressed);
        this.activity.thirdButton.setBackgroundResource(R.drawable.ic_club_reservation_tf_default);
        this.activity.fourthButton.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_16a2));
        this.activity.thirdButton.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_aaaa));
      }     
    }else{
        localSiteHolder.textView.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_black));
        localSiteHolder.imageView.setVisibility(View.INVISIBLE);
    }
    
  }      
  
  public void notifyDataSetChanged()
  {
    super.notifyDataSetChanged();
  }
}
