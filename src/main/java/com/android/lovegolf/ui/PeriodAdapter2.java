/*
 * Lists ClubOrderActivity.periods as item_period rows, each with a date, a weekday, an optional
 * count badge and a marker for the selected row. Selection is held here in selectedPosition:
 * ClubOrderPeriodClickListener sets it and calls notifyDataSetChanged. bindView then recolors each
 * row by comparing selectedPosition with the holder's position. The badge follows the period's
 * num, so changing num and rebinding changes the badge.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Period;

import java.util.List;

class PeriodAdapter2 extends BaseListAdapter<Period> {
    final ClubOrderActivity activity;
    /**
     * -1 means no row is selected, so every row starts with black text and the marker hidden.
     */
    private int selectedPosition = -1;
    private int viewPosition = -1;

    PeriodAdapter2(ClubOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected List<Period> getItems() {
        return activity.periods;
    }

    @Override
    public void setSelectedPosition(int position) {
        // Only stores the index; callers must call notifyDataSetChanged for the rows to be
        // redrawn.
        selectedPosition = position;
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected View createItemView(int index, ViewGroup parent) {
        viewPosition = index;
        View view = null;
        if (activity.inflater != null) {
            view = activity.inflater.inflate(R.layout.item_period, null);
        }
        return view;
    }

    @Override
    protected ViewHolder createViewHolder(View convertView) {
        ClubOrderActivity.OrderViewHolder holder = activity.new OrderViewHolder();
        holder.titleText = (TextView) convertView
                .findViewById(R.id.tv_date);
        holder.dateText = (TextView) convertView.findViewById(R.id.tv_week);
        holder.iconView = (ImageView) convertView.findViewById(R.id.iv_image);
        // amountText is the count badge, which ClubOrderPeriodClickListener also hides directly on
        // a tap.
        holder.amountText = (TextView) convertView
                .findViewById(R.id.unread_msg_number);
        return holder;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void bindView(View view, ViewHolder holder, Period item) {
        ClubOrderActivity.OrderViewHolder orderViewHolder = (ClubOrderActivity.OrderViewHolder) holder;
        orderViewHolder.titleText.setText(item.getDate());
        orderViewHolder.dateText.setText(item.getWeekday());
        // num is a count string. Empty, "0" or less hides it; "3" shows 3. Non-numeric text makes
        // parseInt throw.
        if (!item.getNum().equals("")) {
            if (Integer.parseInt(item.getNum()) > 0) {
                orderViewHolder.amountText.setText(item.getNum());
                orderViewHolder.amountText.setVisibility(View.VISIBLE);
            } else {
                orderViewHolder.amountText.setVisibility(View.GONE);
            }
        } else {
            orderViewHolder.amountText.setVisibility(View.GONE);
        }
        // Example: after a tap on row 2, row 2 gets golf_red text and a visible icon. Every other
        // row gets golf_black text and an INVISIBLE icon, which still keeps its space in the
        // layout.
        if (selectedPosition == holder.getPosition()) {
            orderViewHolder.titleText.setTextColor(activity.getBaseContext()
                    .getResources().getColor(R.color.golf_red));
            orderViewHolder.dateText.setTextColor(activity.getBaseContext()
                    .getResources().getColor(R.color.golf_red));
            orderViewHolder.iconView.setVisibility(View.VISIBLE);
        } else {
            orderViewHolder.titleText.setTextColor(activity.getBaseContext()
                    .getResources().getColor(R.color.golf_black));
            orderViewHolder.dateText.setTextColor(activity.getBaseContext()
                    .getResources().getColor(R.color.golf_black));
            orderViewHolder.iconView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
