/*
 * Adapter for the activity's siteItems, showing each Getst as its screen name in an item_getst
 * row. One position is tracked as selected. Its row is drawn in golf_00a7 with its image showing,
 * and every other row is drawn in golf_black with the image hidden.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Getst;

import java.util.List;

class ScreenAdapter2 extends BaseListAdapter<Getst>
{
  final StadiumDetailsActivity activity;
  private int previousPosition = -1;
  /**
   * -1 means no row is selected.
   */
  private int selectedPosition = -1;

  ScreenAdapter2(StadiumDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void setSelectedPosition(int position)
  {
    // Only stores the position, so rows change after the next notifyDataSetChanged.
    this.selectedPosition = position;
  }

  @Override
  protected View createItemView(int position, ViewGroup parent)
  {
    if (this.activity.layoutInflater != null)
      return this.activity.layoutInflater.inflate(R.layout.item_getst, null);
    // Returns null while the activity's layoutInflater is not set.
    return null;
  }

  @Override
  protected ViewHolder createViewHolder(View view)
  {
    // SiteViewHolder is an inner class of the activity, so it is created through the activity
    // instance.
    StadiumDetailsActivity.SiteViewHolder holder = this.activity.new SiteViewHolder();
    holder.dateView = ((TextView)view.findViewById(R.id.tv_date));
    holder.imageView = ((ImageView)view.findViewById(R.id.iv_image));
    return holder;
  }

  @Override
  protected List<Getst> getItems()
  {
    return this.activity.siteItems;
  }

  @Override
  public void notifyDataSetChanged()
  {
    super.notifyDataSetChanged();
  }

  @Override
  protected void bindView(View view, BaseListAdapter.ViewHolder viewHolder, Getst getst)
  {
    StadiumDetailsActivity.SiteViewHolder holder = (StadiumDetailsActivity.SiteViewHolder)viewHolder;
    holder.dateView.setText(getst.getScreenname());
    if (this.selectedPosition == viewHolder.getPosition())
    {
      holder.dateView.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_00a7));
      holder.imageView.setVisibility(View.VISIBLE);
      return;
    }
    holder.dateView.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_black));
    // INVISIBLE rather than GONE keeps the image's space, so unselected rows keep the same layout.
    holder.imageView.setVisibility(View.INVISIBLE);
  }
}
