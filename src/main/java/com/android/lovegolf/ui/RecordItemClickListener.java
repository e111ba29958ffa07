/*
 * Opens RecordDetailsActivity for the tapped record. It passes the record serialized to JSON with
 * fastjson as "data" and forwards this screen's "role" extra.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.MyteamRecord;

class RecordItemClickListener implements AdapterView.OnItemClickListener {
	final RecordActivity activity;

	RecordItemClickListener(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The adapter position indexes records directly.
		MyteamRecord data = activity.records.get(arg2);
		// 进入明细
		Intent details = new Intent(activity, RecordDetailsActivity.class);
		details.putExtra("data", JSON.toJSONString(data));
		details.putExtra("role", activity.getIntent().getStringExtra("role"));
		activity.startActivity(details);
	}
}
