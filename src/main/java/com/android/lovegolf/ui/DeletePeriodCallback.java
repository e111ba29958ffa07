/*
 * Handles the reply to deleting a period, reaching ClubDrivingRangeActivity through
 * DeletePeriodClickListener and its PeriodItemLongClickListener.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class DeletePeriodCallback extends AjaxCallback<String> {

	final DeletePeriodClickListener listener;
	private final DialogInterface dialog;
	
	DeletePeriodCallback(DeletePeriodClickListener listener, DialogInterface dialog){
		this.listener = listener;
		this.dialog = dialog;
	}
	
	@Override
	public void callback(String url, String object, AjaxStatus status) {
		super.callback(url, object, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		// On status 200 it closes the confirm dialog, shows the message, empties periodList and
		// calls initData to rebuild it. On other statuses the dialog stays open and the message is
		// shown; a null parsed reply does nothing.
		if(response != null && response.getStatus() == 200){
			dialog.cancel();
			Toast.makeText(listener.listener.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			if(listener.listener.activity.periodList != null){
				listener.listener.activity.periodList.clear();
				listener.listener.activity.periodAdapter.notifyDataSetChanged();
			}
			listener.listener.activity.initData();
		}else if(response != null){
			Toast.makeText(listener.listener.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
		}
	}
}
