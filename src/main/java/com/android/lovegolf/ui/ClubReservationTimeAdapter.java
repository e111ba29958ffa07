/*
 * List adapter for the activity's court time slots. It reads items straight from the activity's
 * courtTimes list, inflates item_gett rows and keeps their views in the activity's TimeHolder.
 * Each slot is bound with its time range, interval and price and a delete button. Any change to
 * courtTimes appears once notifyDataSetChanged is called.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.R;
import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Gett;

import java.util.List;

class ClubReservationTimeAdapter extends BaseListAdapter<Gett> {
    final ClubReservationActivity activity;

    @Override
    protected List<Gett> getItems() {
        return this.activity.courtTimes;
    }

    @Override
    protected View createItemView(int type, ViewGroup parent) {
        // Without an inflater no row view is made and null is returned.
        if (this.activity.inflater != null)
            return this.activity.inflater.inflate(R.layout.item_gett, null);

        return null;
              
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        // TimeHolder is an inner class of the activity, so it has to be created through the
        // activity instance.
        ClubReservationActivity.TimeHolder holder = this.activity.new TimeHolder();
        holder.timeView = (TextView) view.findViewById(R.id.tv_time);
        holder.dateView = (TextView) view.findViewById(R.id.tv_date);

        holder.deleteView = (ImageView) view.findViewById(R.id.iv_del);

        return holder;
    }

    @Override
    protected void bindView(View view, ViewHolder viewHolder, Gett data) {
        final ClubReservationActivity.TimeHolder holder = (ClubReservationActivity.TimeHolder) viewHolder;

        // Bind Data
        holder.timeView.setText(data.getBegintime() + "~" + data.getEndtime());
        // For example, an interval of 90 and a price of 300 show as "90分钟/场    300".
        holder.dateView.setText(data.getInterval() + "分钟/场    " + data.getPrice());
        // A fresh listener on each bind ties the delete button to the slot this row is currently
        // showing.
        holder.deleteView.setOnClickListener(new ReservationDeleteClickListener(this, data));
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
    
    ClubReservationTimeAdapter(ClubReservationActivity activity) {
        this.activity = activity;
    }

}
