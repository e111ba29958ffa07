/*
 * Opens the details screen for one ranking row when it is tapped. The list item's id, name, head
 * and rank go along as extras, and the adapter's activity starts the screen.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

import com.android.lovegolf.model.AlmostList;

class AlmostListItemClickListener implements View.OnClickListener {

	final AlmostListAdapter adapter;
	private final AlmostList list;
	
	AlmostListItemClickListener(AlmostListAdapter adapter, AlmostList list) {
		this.adapter = adapter;
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		
		Intent i = new Intent(adapter.activity, AlmostListDetailsActivity.class);
		
		i.putExtra("id",list.getMid());
		// The "count" extra carries the activity's photoPath, not a value from the tapped list
		// item.
		i.putExtra("count", adapter.activity.photoPath);
		i.putExtra("name", list.getName());
		i.putExtra("head", list.getHead());
		i.putExtra("rank", list.getRank());
		
		adapter.activity
				.startActivity(i);
	}

}
