/*
 * Positive button of the period delete dialog. It posts the chosen period's id and bid, with the
 * tel and token from LoveGolfApplication, to DELETE_DATE, and DeletePeriodCallback handles the
 * reply.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.DialogInterface;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Period;

import java.util.HashMap;
import java.util.Map;

class DeletePeriodClickListener implements
		DialogInterface.OnClickListener {

	final PeriodItemLongClickListener listener;
	private final Period period;
	
	DeletePeriodClickListener(PeriodItemLongClickListener listener, Period period) {
		super();
		this.listener = listener;
		this.period = period;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", period.getId());
		params.put("bid", period.getBid());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		// The dialog is passed both as the progress target and to the callback, which cancels it
		// only after a successful delete.
		listener.activity.query.progress(dialog).ajax(ApiEndpoints.DELETE_DATE, params, String.class, new DeletePeriodCallback(this, dialog));
	}
}
