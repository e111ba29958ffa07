/*
 * Opens NewsDetailsActivity for the tapped feed row with the title and full content of that row's
 * first entry; rows with no entries ignore the tap.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Dynamic;

/**
 * 点一行打开这一行的动态的详情
 */
class DynamicItemClickListener implements AdapterView.OnItemClickListener {
	final HomeDynamicActivity activity;

	DynamicItemClickListener(HomeDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.dynamics.get(position).getList() == null || activity.dynamics.get(position).getList().isEmpty()) {
			return;
		}
		// The list position maps straight to the dynamics index. The detail body is the content,
		// not the intro shown in the row.
		Dynamic.list first = activity.dynamics.get(position).getList().get(0);
		Intent intent = new Intent(activity, NewsDetailsActivity.class);
		intent.putExtra("title", first.getTitle());
		intent.putExtra("content", first.getContent());
		activity.startActivity(intent);
	}
}
