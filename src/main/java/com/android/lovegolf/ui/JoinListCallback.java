/*
 * Loads the friend-request list for MemberJoinActivity. On status 200 the list is cleared and
 * refilled from the "content" array, with no paging. The adapter is notified even when that array
 * is absent, so the emptied list shows. Other statuses show the server's reason, and a null parse
 * result changes nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.Aflist;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

/**
 * 加好友请求列表
 */
class JoinListCallback extends AjaxCallback<String> {
	final MemberJoinActivity activity;

	JoinListCallback(MemberJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		if (response != null && response.getStatus() == 200) {
			activity.joinList.clear();
			List<Aflist> requests = response.getResultList("content", Aflist.class);
			if (requests != null) {
				activity.joinList.addAll(requests);
			}
			activity.adapter.notifyDataSetChanged();
		} else if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
