/*
 * A long press on a site row opens a confirm dialog. Its positive button deletes that site through
 * DeleteScreenClickListener; its negative button just cancels.
 */
package com.android.lovegolf.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Getst;

class ScreenItemLongClickListener implements
		AdapterView.OnItemLongClickListener {

	final ClubDrivingRangeActivity activity;

	ScreenItemLongClickListener(ClubDrivingRangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		Getst site = activity.siteList.get(position);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(activity.getBaseContext().getResources().getString(R.string.club_account_lxcs))
	    	   .setPositiveButton(activity.getBaseContext().getResources().getString(R.string.club_account_reservation_ok), new DeleteScreenClickListener(this, site))
	    	   .setNegativeButton(activity.getBaseContext().getResources().getString(R.string.club_account_reservation_cancel), new CancelScreenDialogListener(this));
		builder.create().show();
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
}
