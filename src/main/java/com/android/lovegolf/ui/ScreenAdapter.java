/*
 * Lists the Getst entries of the activity's siteList live, one item_getst row per entry, showing
 * its name. One row is highlighted: where the holder position equals selectedPosition, the text is
 * golf_00a7 and iv_image is visible. Other rows get golf_black text with the image invisible.
 * ScreenListCallback selects row 0 after each load.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.R;
import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Getst;

import java.util.List;

class ScreenAdapter extends BaseListAdapter<Getst> {
    private int lastPosition;
    private int selectedPosition;
    final ClubDrivingRangeActivity activity;

    ScreenAdapter(final ClubDrivingRangeActivity activity) {
        super();
        // -1 matches no row, so no site is highlighted before a position is set and the adapter
        // refreshed.
        this.selectedPosition = -1;
        this.lastPosition = -1;
        this.activity = activity;
    }

    @Override
    protected List<Getst> getItems() {
        return this.activity.siteList;
    }

    @Override
    public void setSelectedPosition(final int position) {
        this.selectedPosition = position;
    }

    @Override
    protected View createItemView(final int position, final ViewGroup parent) {
        // Returns null while the activity has no inflater; the row is inflated without a parent
        // view.
        return this.activity.inflater != null ? this.activity.inflater.inflate(R.layout.item_getst, null) : null;
    }

    @Override
    protected BaseListAdapter.ViewHolder createViewHolder(final View view) {
        // RangeSiteHolder is an inner class of the activity, so it is created through the activity
        // instance.
        final ClubDrivingRangeActivity.RangeSiteHolder holder = this.activity.new RangeSiteHolder();
        holder.timeView = (TextView) view.findViewById(R.id.tv_date);
        holder.iconView = (ImageView) view.findViewById(R.id.iv_image);
        return holder;
    }

    @Override
    protected void bindView(final View view, final ViewHolder viewHolder, final Getst item) {
        final ClubDrivingRangeActivity.RangeSiteHolder holder = (ClubDrivingRangeActivity.RangeSiteHolder) viewHolder;
        holder.timeView.setText(item.getName());
        if (this.selectedPosition == viewHolder.getPosition()) {
            holder.timeView.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_00a7));
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.timeView.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_black));
            holder.iconView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
