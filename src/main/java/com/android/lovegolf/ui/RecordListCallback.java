/*
 * Merges one page of records into the activity's list. Page 1 clears the list first so a refresh
 * replaces it, and later pages add to the end. pageInfo is updated and the adapter is told to
 * redraw.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.MyteamRecord;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class RecordListCallback extends AjaxCallback<String> {
	final RecordActivity activity;

	RecordListCallback(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		if (response != null && response.getStatus() == 200) {
			if (activity.page == 1) {
				activity.records.clear();
			}
			activity.pageInfo = response.getPagingInfo();
			List<MyteamRecord> datas = response.getResultList("content", MyteamRecord.class);
			// A missing content list leaves the rows and the adapter untouched.
			if (datas != null) {
				activity.records.addAll(datas);
				// The toast appears when the list is still empty after merging, as after an empty
				// first page.
				if (activity.records.size() == 0) {
					Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
				}
				activity.recordAdapter.notifyDataSetChanged();
			}
		} else if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
