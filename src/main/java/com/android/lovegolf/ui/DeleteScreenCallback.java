/*
 * Handles the reply to deleting a site from ClubDrivingRangeActivity, reached through
 * DeleteScreenClickListener and then ScreenItemLongClickListener.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class DeleteScreenCallback extends AjaxCallback<String> {

	final DeleteScreenClickListener listener;
	private final DialogInterface dialog;
	
	DeleteScreenCallback(DeleteScreenClickListener listener, DialogInterface dialog) {
		super();
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		super.callback(url, object, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		// On status 200 it closes the confirm dialog, shows the message, and empties both the site
		// and court lists before loadCourts runs.
		if(response != null && response.getStatus() == 200){
			dialog.cancel();
			Toast.makeText(listener.listener.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			if(listener.listener.activity.siteList != null){
				listener.listener.activity.siteList.clear();
				listener.listener.activity.siteAdapter.notifyDataSetChanged();
			}
			if(listener.listener.activity.courtList != null){
				listener.listener.activity.courtList.clear();
				listener.listener.activity.courtAdapter.notifyDataSetChanged();
			}
			// loadCourts runs even when siteList was null.
			listener.listener.activity.loadCourts();
		}else if(response != null){
			Toast.makeText(listener.listener.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
