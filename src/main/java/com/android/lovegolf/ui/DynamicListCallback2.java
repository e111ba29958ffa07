/*
 * Handles one page of the home feed for HomeDynamicActivity, updating its dynamics list, paging
 * info and adapter. A non-200 status shows the server's reason, and a null parse result changes
 * nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Dynamic;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.Collections;
import java.util.List;

/**
 * 首页动态的一页：第 1 页替换列表，之后的页追加；每条动态占一行
 */
class DynamicListCallback2 extends AjaxCallback<String> {
	final HomeDynamicActivity activity;

	DynamicListCallback2(HomeDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		if (response != null && response.getStatus() == 200) {
			// Page 1 replaces the list; later pages are appended to it.
			if (activity.page == 1) {
				activity.dynamics.clear();
			}
			activity.pageInfo = response.getPagingInfo();
			List<Dynamic> list = response.getResultList("gene", Dynamic.class);
			if (list != null) {
				// one row per entry, so that every entry of a group shows and opens
				for (Dynamic group : list) {
					// Example: a group holding three entries becomes three rows, each a new
					// Dynamic with a one-element list. That is the shape DynamicAdapter and
					// DynamicItemClickListener read through get(0).
					for (Dynamic.list entry : group.getList()) {
						Dynamic row = new Dynamic();
						row.setList(Collections.singletonList(entry));
						activity.dynamics.add(row);
					}
				}
				activity.dynamicAdapter.notifyDataSetChanged();
			}
		} else if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
