/*
 * On a tapped row, marks it selected in the activity's siteAdapter and redraws. It then sets
 * screenName from the same index of siteItems and calls reloadSites, which therefore runs with the
 * new name.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Getst;

class StadiumDetailsLxScreenClickListener implements
AdapterView.OnItemClickListener {
	final StadiumDetailsActivity activity;

	StadiumDetailsLxScreenClickListener(
			StadiumDetailsActivity stadiumdetailsactivity) {
		activity = stadiumdetailsactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position,
			long id) {
		activity.siteAdapter.setSelectedPosition(position);
		activity.siteAdapter.notifyDataSetChanged();
		Getst getst = (Getst) activity.siteItems.get(position);
		activity.screenName = getst.getScreenname();
		activity.reloadSites();
	}
}
