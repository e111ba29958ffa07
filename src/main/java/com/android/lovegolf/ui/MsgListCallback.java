/*
 * Handles one page of the message list. Page 1 replaces starList and later pages append to it, and
 * the paging info is kept on the activity. On failure the page counter is stepped back.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.StarList;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class MsgListCallback extends AjaxCallback<String> {
	final MsgActivity activity;

	MsgListCallback(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String html, AjaxStatus status) {
		super.callback(url, html, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, html, status);
		// 判断网络情况
		if (response != null && response.getStatus() == 200) {
			// Page 1 replaces the list; higher pages add to what is already there.
			if (activity.page == 1) {
				activity.starList.clear();
			}
			activity.pageInfo = response.getPagingInfo();
			List<StarList> starSubList = response.getResultList("content",
					StarList.class);// 获取列表对象
			// A null list leaves the data and the adapter untouched, even though pageInfo was
			// already replaced above.
			if (starSubList != null) {
				activity.starList.addAll(starSubList);
				activity.adapter.notifyDataSetChanged();
			}
		} else {
			// a failed later page is asked for again on the next scroll
			if (activity.page > 1) {
				// Page 1 is never lowered, so the counter stays at 1 or more.
				activity.page--;
			}
			if (response != null) {
				Toast.makeText(activity, response.getStatusReson(),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
