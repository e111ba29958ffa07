/*
 * Selects a period on ClubDrivingRangeActivity. It highlights the row, stores the period id in
 * fieldId, empties the site and court lists and calls loadCourts.
 */
package com.android.lovegolf.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Period;

class PeriodItemClickListener implements AdapterView.OnItemClickListener {

	final ClubDrivingRangeActivity activity;

	PeriodItemClickListener(ClubDrivingRangeActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.periodAdapter.setSelectedPosition(position);
		activity.periodAdapter.notifyDataSetChanged();
		Period period = activity.periodList.get(position);
		// fieldId is also what DeleteScreenClickListener sends as did, so later site deletes refer
		// to this period.
		activity.fieldId = period.getId();
		if(activity.siteList != null){
			activity.siteList.clear();
			activity.siteAdapter.notifyDataSetChanged();
		}
		if(activity.courtList != null){
			activity.courtList.clear();
			activity.courtAdapter.notifyDataSetChanged();
		}
		activity.loadCourts();
	}
}
