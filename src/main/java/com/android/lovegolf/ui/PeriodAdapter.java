/*
 * Lists the driving range's booking periods, each row showing its start and end date joined by
 * "~". It reads the activity's periodList live and highlights one row. The row whose holder
 * position equals selectedPosition gets golf_red text and a visible iv_image. Every other row gets
 * golf_black text, and its image is invisible but still takes up space.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.R;
import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Period;

import java.util.List;

class PeriodAdapter extends BaseListAdapter<Period> {
    /**
     * Starts at -1, which matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition;
    final ClubDrivingRangeActivity activity;
    private int viewPosition;

    PeriodAdapter(final ClubDrivingRangeActivity activity) {
        super();
        this.selectedPosition = -1;
        this.viewPosition = -1;
        this.activity = activity;
    }

    @Override
    protected List<Period> getItems() {
        return this.activity.periodList;
    }

    @Override
    public void setSelectedPosition(final int position) {
        // Only stores the index; rows redraw with the new highlight after notifyDataSetChanged.
        this.selectedPosition = position;
    }

    @Override
    protected View createItemView(final int position, final ViewGroup parent) {
        this.viewPosition = position;
        // Returns null while the activity has no inflater; the row is inflated without a parent
        // view.
        return this.activity.inflater != null ? this.activity.inflater.inflate(R.layout.item_reservation, null) : null;
    }

    @Override
    protected BaseListAdapter.ViewHolder createViewHolder(final View view) {
        final ClubDrivingRangeActivity.RangeCourtHolder holder = this.activity.new RangeCourtHolder();
        holder.nameView = (TextView) view.findViewById(R.id.tv_date);
        holder.photoView = (ImageView) view.findViewById(R.id.iv_image);
        return holder;
    }

    @Override
    protected void bindView(final View view, final ViewHolder viewHolder, final Period item) {
        final ClubDrivingRangeActivity.RangeCourtHolder holder = (ClubDrivingRangeActivity.RangeCourtHolder) viewHolder;
        holder.nameView.setText(new StringBuilder(String.valueOf(item.getStartdate())).append("~")
                .append(item.getEnddate()).toString());
        // Example: with selectedPosition 0 and three periods, only the first row turns red and
        // shows its image; after setSelectedPosition(2) and a refresh, only the third does.
        if (this.selectedPosition == viewHolder.getPosition()) {
            holder.nameView.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_red));
            holder.photoView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_black));
            holder.photoView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
