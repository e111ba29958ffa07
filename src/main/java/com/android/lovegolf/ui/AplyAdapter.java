/*
 * Shows AplyActivity's aplyList as item_aply rows, each with an amount, a notice and an add time.
 * The color of the amount depends on whether it is above zero.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.aply;

import java.util.List;

class AplyAdapter extends BaseListAdapter<aply> {
    final AplyActivity activity;

    AplyAdapter(AplyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected List<aply> getItems() {
        return this.activity.aplyList;
    }

    @Override
    protected View createItemView(int index, ViewGroup group) {
        if (this.activity.inflater != null) {
            return this.activity.inflater.inflate(R.layout.item_aply, null);
        }
        return null;
    }

    @Override
    protected ViewHolder createViewHolder(View v) {
        AplyActivity.AplyViewHolder holder = this.activity.new AplyViewHolder();
        // nameView holds tv_time and timeView holds tv_notice. bindView fills nameView with the
        // add time and timeView with the notice.
        holder.nameView = (TextView) v.findViewById(R.id.tv_time);
        holder.moneyView = (TextView) v.findViewById(R.id.tv_money);
        holder.timeView = (TextView) v.findViewById(R.id.tv_notice);
        return holder;
    }

    @Override
    protected void bindView(View view, ViewHolder viewHolder, aply t) {
        this.activity.aq.recycle(view);
        AplyActivity.AplyViewHolder dvh = (AplyActivity.AplyViewHolder) viewHolder;
        // The money string is parsed as a double. Above zero gets golf_3a9a; zero or below gets
        // golf_ff78. For example, "12.5" gets the first color and "-3" or "0" the second. A
        // non-numeric string throws NumberFormatException, and a null amount leaves the color
        // unchanged.
        if (t.getMoney() != null) {
            if (Double.parseDouble(t.getMoney()) > 0.0d) {
                dvh.moneyView.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_3a9a));
            } else {
                dvh.moneyView.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_ff78));
            }
        }
        dvh.moneyView.setText(t.getMoney());
        dvh.timeView.setText(t.getNotice());
        dvh.nameView.setText(t.getAddtime());
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
