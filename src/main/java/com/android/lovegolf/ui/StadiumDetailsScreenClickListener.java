/*
 * Handles taps on the screen list: highlights the tapped row in lxcAdapter, sets screenName from
 * the same index of lxcItems, then calls loadLxScreen, so the load runs for the newly chosen
 * screen.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Getst;

class StadiumDetailsScreenClickListener implements
AdapterView.OnItemClickListener {
    final StadiumDetailsActivity activity;

    StadiumDetailsScreenClickListener(StadiumDetailsActivity stadiumdetailsactivity)
    {
    	activity = stadiumdetailsactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        activity.lxcAdapter.setSelectedPosition(position);
        activity.lxcAdapter.notifyDataSetChanged();
		Getst getst = (Getst) activity.lxcItems.get(position);
        activity.screenName = getst.getScreenname();
        activity.loadLxScreen();
    }
}
