/*
 * Opens the member details screen for a tapped row, passing the mid of the matching entry in the
 * activity's almostLists as the "id" extra.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.AlmostList;

class AlmostListItemClickListener2 implements AdapterView.OnItemClickListener {
	final AlmostListActivity activity;
	
	AlmostListItemClickListener2(AlmostListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// The position indexes almostLists directly, so that list must stay in the same order as
		// the adapter's rows.
		AlmostList almost = activity.almostLists.get(position);
		Intent intent = new Intent(activity,
				MemberDetailsActivity.class);
		intent.putExtra("id", almost.getMid());
		activity.startActivity(intent);
	}
}
