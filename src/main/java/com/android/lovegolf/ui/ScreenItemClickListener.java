/*
 * Selects a site on ClubDrivingRangeActivity. It highlights the row, records the site's id and
 * name, empties the court list and calls loadSessions.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Getst;

class ScreenItemClickListener implements AdapterView.OnItemClickListener {

	final ClubDrivingRangeActivity activity;

	ScreenItemClickListener(ClubDrivingRangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.siteAdapter.setSelectedPosition(position);
		activity.siteAdapter.notifyDataSetChanged();
		Getst getst = activity.siteList.get(position);
		// siteId and siteName are set before loadSessions is called.
		activity.siteId = getst.getId();
		activity.siteName = getst.getName();
		if(activity.courtList != null){
			activity.courtList.clear();
			activity.courtAdapter.notifyDataSetChanged();
		}
		activity.loadSessions();
	}
}
