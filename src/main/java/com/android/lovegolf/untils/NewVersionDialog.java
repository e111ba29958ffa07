/*
 * Shows an alert dialog whose negative button dismisses it and whose positive button opens the
 * login screen.
 */
package com.android.lovegolf.untils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.baidu.navisdk.R;

public class NewVersionDialog {
	/**
	 * Shared with LoginRedirectListener; each showNewVersionDialog call overwrites it.
	 */
	static Activity currentActivity;

	public static void showNewVersionDialog(Context context) {
		// A context that is not an Activity throws ClassCastException here.
		currentActivity = (Activity) context;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.nsdk_string_dl_newerguide_dlg_title);
		builder.setMessage(context.getResources().getString(
				R.string.nsdk_string_dl_newver_dlg_btn_confirm));
		builder.setNegativeButton(R.string.nsdk_string_dl_newver_dlg_msg,
				new DismissListener());
		builder.setPositiveButton(
				R.string.nsdk_string_dl_newver_dlg_btn_cancel,
				new LoginRedirectListener());
		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
