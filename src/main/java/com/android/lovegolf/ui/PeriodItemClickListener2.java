/*
 * Reacts to a tap on a period row. It marks the row selected, stores the period's id as the
 * activity's fieldId, clears both the site and court-time lists, then calls loadSessions.
 */
package com.android.lovegolf.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Period;

class PeriodItemClickListener2 implements AdapterView.OnItemClickListener {
	final ClubReservationActivity activity;

	PeriodItemClickListener2(ClubReservationActivity paramClubReservationActivity) {
		this.activity = paramClubReservationActivity;
	}

	@SuppressLint("ResourceAsColor")
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		this.activity.timeAdapter.setSelectedPosition(paramInt);
		this.activity.timeAdapter.notifyDataSetChanged();
		Period localPeriod = (Period) this.activity.periods.get(paramInt);
		this.activity.fieldId = localPeriod.getId();
		// Both lists were loaded for the previously selected period, so they are emptied before
		// loadSessions; a list that is null is skipped.
		if (this.activity.sites != null) {
			this.activity.sites.clear();
			this.activity.siteAdapter.notifyDataSetChanged();
		}
		if (this.activity.courtTimes != null) {
			this.activity.courtTimes.clear();
			this.activity.sessionAdapter.notifyDataSetChanged();
		}
		this.activity.loadSessions();
	}
}
