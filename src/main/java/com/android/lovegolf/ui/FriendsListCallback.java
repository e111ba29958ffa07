/*
 * Refills HomeFriendsActivity's friends list from an AJAX response, refreshes the adapter and
 * resizes the list view. A non-200 response shows the server's reason in a toast, and a null parse
 * does nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Friends;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.android.lovegolf.untils.ListViewUtils;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class FriendsListCallback extends AjaxCallback<String> {

	final HomeFriendsActivity activity;
	FriendsListCallback(HomeFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		super.callback(url, object, status);

		CallResponse resp = HttpResponseHelper.parseResponse(url, object, status);
		if (resp != null && resp.getStatus() == 200) {
			
			// The list is cleared for every 200 response, before the result is parsed.
			if(activity.friendsList != null){
				activity.friendsList.clear();
			}
			
			List<Friends> result = resp.getResultList(Friends.class);
			if (result != null) {
				activity.friendsList.addAll(result);
			
				activity.friendsAdapter.notifyDataSetChanged();
				// Resizing comes after notifyDataSetChanged so it works from the updated adapter.
				ListViewUtils.setListViewHeightBasedOnChildren(activity.listView);
			} 
		} else if (resp != null) {
			Toast.makeText(activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
