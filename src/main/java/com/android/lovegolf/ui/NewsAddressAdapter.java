/*
 * Shows the NewsAddressActivity's regions list as item_dqaddress rows with one name each. It uses
 * a RegionViewHolder created through the activity, along with the activity's inflater and AQuery
 * instance.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.DqAddress;

import java.util.List;

class NewsAddressAdapter extends BaseListAdapter<DqAddress> {
    final NewsAddressActivity act;

    NewsAddressAdapter(NewsAddressActivity activity) {
        this.act = activity;
    }

    @Override
    protected List<DqAddress> getItems() {
        // Returns the activity's live list, so changes to it show after notifyDataSetChanged.
        return this.act.regions;
    }

    @Override
    protected View createItemView(int positon, ViewGroup parent) {
        View view = null;
        // Null is returned when the activity has no inflater.
        if (this.act.inflater != null) {
            view = this.act.inflater.inflate(R.layout.item_dqaddress, (ViewGroup) null);
        }
        return view;
    }

    @Override
    protected ViewHolder createViewHolder(View convertView) {
        NewsAddressActivity.RegionViewHolder holder = this.act.new RegionViewHolder();
        holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
        return holder;
    }

    @Override
    protected void bindView(View convertView, ViewHolder holder, DqAddress dqAddress) {
        // Points the activity's AQuery at the recycled row before binding.
        act.aQuery.recycle(convertView);
        NewsAddressActivity.RegionViewHolder rvh = (NewsAddressActivity.RegionViewHolder) holder;
        // Only the name is shown; the region's id stays in the model for the click handler.
        rvh.nameView.setText(dqAddress.getName());
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


}
