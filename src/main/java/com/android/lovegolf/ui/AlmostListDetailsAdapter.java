/*
 * Feeds the activity's almostList into a list view: getItems returns that list, createItemView
 * inflates item_almost through the activity's inflater, createViewHolder looks up six text views
 * once per row view, and bindView copies six string fields of one Almost into them. The adapter
 * keeps no data of its own, so changes to almostList appear only after notifyDataSetChanged is
 * called.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Almost;

import java.util.List;

class AlmostListDetailsAdapter extends BaseListAdapter<Almost> {
    final AlmostListDetailsActivity activity;

    AlmostListDetailsAdapter(AlmostListDetailsActivity almostlistdetailsactivity)
    {
    	activity = almostlistdetailsactivity;
    }

    @Override
    protected List<Almost> getItems()
    {
        return activity.almostList;
	}

    @Override
    protected View createItemView(int i, ViewGroup viewgroup)
    {
        // Returns null while the activity's inflater is unset. The row is inflated without a
        // parent, so the root layout params in item_almost are not applied.
        return activity.inflater == null ? null : activity.inflater.inflate(R.layout.item_almost, null);
    }

    @Override
    protected com.android.lovegolf.adtaper.BaseListAdapter.ViewHolder createViewHolder(View view)
    {
    	// An inner-class holder needs the enclosing activity instance, hence the activity.new
    	// form.
    	AlmostListDetailsActivity.DetailViewHolder detailviewholder = activity.new DetailViewHolder();
        detailviewholder.scoreView = (TextView)view.findViewById(R.id.tv_nd);
        detailviewholder.timeView = (TextView)view.findViewById(R.id.tv_pd);
        detailviewholder.nameView = (TextView)view.findViewById(R.id.tv_rq);
        detailviewholder.statusView = (TextView)view.findViewById(R.id.tv_wf);
        detailviewholder.rankView = (TextView)view.findViewById(R.id.tv_zg);
        detailviewholder.remarkView = (TextView)view.findViewById(R.id.tv_yi);
        return detailviewholder;
    }

    @Override
    protected void bindView(View view, com.android.lovegolf.adtaper.BaseListAdapter.ViewHolder viewholder, Almost almost)
    {
        // The row view goes to the activity's aq before it is filled. The cast below works only
        // for holders made by createViewHolder in this adapter.
        activity.aq.recycle(view);
        AlmostListDetailsActivity.DetailViewHolder detailviewholder = (AlmostListDetailsActivity.DetailViewHolder)viewholder;
        // The field names do not decide what is shown: scoreView gets par, timeView bird, nameView
        // pubtime, statusView eagle, rankView gan and remarkView niu, placed by the layout ids
        // looked up above.
        detailviewholder.scoreView.setText(almost.getPar());
        detailviewholder.timeView.setText(almost.getBird());
        detailviewholder.nameView.setText(almost.getPubtime());
        detailviewholder.statusView.setText(almost.getEagle());
        detailviewholder.rankView.setText(almost.getGan());
        detailviewholder.remarkView.setText(almost.getNiu());
    }

    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }
}
