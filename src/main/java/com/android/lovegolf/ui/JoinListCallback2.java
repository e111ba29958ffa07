/*
 * Loads one page of team join requests into MyTeamJoinActivity's members list and saves the paging
 * info for later page requests.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.MyTeamJoin;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

/**
 * 申请入队列表返回：第一页替换，之后的页追加
 */
class JoinListCallback2 extends AjaxCallback<String> {
	final MyTeamJoinActivity activity;

	JoinListCallback2(MyTeamJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		if (response != null && response.getStatus() == 200) {
			// Example: pageIndex 1 after an accept replaces the list, while pageIndex 2 appends
			// after the first page's rows.
			if (activity.pageIndex == 1) {
				activity.members.clear();
			}
			activity.pageInfo = response.getPagingInfo();
			List<MyTeamJoin> joins = response.getResultList("content", MyTeamJoin.class);
			if (joins != null) {
				activity.members.addAll(joins);
			}
			// Notified on every success, even when "content" is missing.
			activity.adapter.notifyDataSetChanged();
		} else if (response != null) {
			// A failure keeps the rows already shown.
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
