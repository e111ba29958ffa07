/*
 * Opens CertificationActivity for a tapped row of the activity's almost list, passing that item's
 * alpic value under the "pic" extra for the next screen to read.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Almost;

class AlmostListDetailsItemClickListener implements
AdapterView.OnItemClickListener {
    final AlmostListDetailsActivity activity;

    AlmostListDetailsItemClickListener(AlmostListDetailsActivity almostlistdetailsactivity)
    {
    	activity = almostlistdetailsactivity;
    }

    @Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // position indexes activity.almostList, which is the list the adapter shows.
        Almost almost = (Almost)activity.almostList.get(i);
        Intent intent = new Intent(activity, CertificationActivity.class);
        // Only the picture value is passed on; the next screen receives no other field of the
        // item.
        intent.putExtra("pic", almost.getAlpic());
        activity.startActivity(intent);
    }
}
