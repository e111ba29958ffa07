package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.DialogInterface;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Getst;

import java.util.HashMap;
import java.util.Map;

/**
 * Positive button of the site delete dialog. It sends the activity's current fieldId as did and
 * the long-pressed site's id as sid, plus values from LoveGolfApplication, with progress shown on
 * the dialog.
 */
class DeleteScreenClickListener implements
		DialogInterface.OnClickListener {

	final ScreenItemLongClickListener listener;
	private final Getst site;

	DeleteScreenClickListener(ScreenItemLongClickListener listener, Getst site) {
		super();
		this.listener = listener;
		this.site = site;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("did", listener.activity.fieldId);
		params.put("sid", site.getId());
		params.put("bid", LoveGolfApplication.getId());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		listener.activity.query.progress(dialog).ajax(ApiEndpoints.DELETE_SCREEN, params, String.class, new DeleteScreenCallback(this, dialog));
	}
}
