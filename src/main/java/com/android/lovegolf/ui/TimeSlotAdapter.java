/*
 * Shows each session in the activity's courtList as a row: its start~end time, the getPerhour,
 * getPerbox and getSitenum values, and a delete icon. The rows follow courtList live. The icon's
 * listener passes the bound slot to the activity for deletion through TimeSlotDeleteListener.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.R;
import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.LxInfo;

import java.util.List;

class TimeSlotAdapter extends BaseListAdapter<LxInfo> {
    final ClubDrivingRangeActivity activity;

    TimeSlotAdapter(final ClubDrivingRangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected List<LxInfo> getItems() {
        return this.activity.courtList;
    }

    @Override
    protected View createItemView(final int position, final ViewGroup parent) {
        return this.activity.inflater != null ? this.activity.inflater.inflate(R.layout.item_getlxst, null) : null;
    }

    @Override
    protected BaseListAdapter.ViewHolder createViewHolder(final View view) {
        final ClubDrivingRangeActivity.RangeSessionHolder holder = this.activity.new RangeSessionHolder();
        holder.dateView = (TextView) view.findViewById(R.id.tv_time);
        // The field names do not follow the values: priceView (tv_yh) shows getPerbox and endView
        // (tv_yx) shows getPerhour.
        holder.priceView = (TextView) view.findViewById(R.id.tv_yh);
        holder.endView = (TextView) view.findViewById(R.id.tv_yx);
        holder.countView = (TextView) view.findViewById(R.id.tv_yw);
        holder.imageView = (ImageView) view.findViewById(R.id.iv_del);
        return holder;
    }

    @Override
    protected void bindView(final View view, final ViewHolder viewHolder, final LxInfo item) {
        final ClubDrivingRangeActivity.RangeSessionHolder holder = (ClubDrivingRangeActivity.RangeSessionHolder) viewHolder;
        holder.dateView.setText(new StringBuilder(String.valueOf(item.getStarttime())).append("~")
                .append(item.getEndtime()).toString());
        holder.endView.setText(item.getPerhour());
        holder.priceView.setText(item.getPerbox());
        holder.countView.setText(item.getSitenum());
        // A new listener is attached on each bind, so a recycled row deletes the slot it now
        // shows.
        holder.imageView.setOnClickListener(new TimeSlotDeleteListener(this, item));
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
