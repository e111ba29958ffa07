/*
 * A long press on a period row asks for confirmation before deleting it. The period is captured
 * when the dialog is built, so the positive button deletes exactly that period.
 */
package com.android.lovegolf.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Period;

class PeriodItemLongClickListener implements
		AdapterView.OnItemLongClickListener {

	final ClubDrivingRangeActivity activity;

	PeriodItemLongClickListener(ClubDrivingRangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		Period period = activity.periodList.get(position);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(activity.getBaseContext().getResources().getString(R.string.club_account_sc))
	    	   .setPositiveButton(activity.getBaseContext().getResources().getString(R.string.club_account_reservation_ok), new DeletePeriodClickListener(this, period))
	    	   .setNegativeButton(activity.getBaseContext().getResources().getString(R.string.club_account_reservation_cancel), new CancelPeriodDialogListener(this));
		builder.create().show();
		// Returning true consumes the long press, so the ordinary item click does not also fire.
		return true;
	}

}
