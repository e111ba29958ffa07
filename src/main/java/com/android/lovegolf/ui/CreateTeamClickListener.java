/*
 * Handles the create-team submit. It copies every form input into activity fields, checks the
 * required ones, and posts the form to the create-team endpoint together with the stored tel,
 * token and location. The reply goes to CreateTeamCallback, which gets this listener so it can
 * reach the activity.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.R;
import com.android.lovegolf.base.LoveGolfApplication;

import java.util.HashMap;
import java.util.Map;

class CreateTeamClickListener implements View.OnClickListener {

	final MyTeamCreateActivity activity;

	CreateTeamClickListener(MyTeamCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View p_v) {
		// 获取内容
		activity.name = activity.nameInput.getText().toString();
		activity.position = activity.positionInput.getText().toString();
		activity.address = activity.addressInput.getText().toString();
		activity.details = activity.detailsInput.getText().toString();
		activity.contact1Name = activity.contact1NameInput.getText().toString();
		activity.contact2Name = activity.contact2NameInput.getText().toString();
		activity.phone1 = activity.phone1Input.getText().toString();
		activity.phone2 = activity.phone2Input.getText().toString();
		// 判断
		if (activity.name.equals("") || activity.position.equals("")
				|| activity.address.equals("") || activity.details.equals("")
				|| activity.extraData == null || activity.phone1.equals("")
				|| activity.contact1Name.equals("")) { // 必填字段
			// Required: name, purpose, city, introduction, contact 1 with phone, and a logo
			// already uploaded (extraData not null). Contact 2 may be blank. If any required value
			// is missing, the coach_null message is shown and nothing is sent.
			Toast.makeText(
					activity,
					activity.getBaseContext().getResources()
							.getString(R.string.coach_null), Toast.LENGTH_SHORT)
					.show();
		} else {
			// 上传
			Map<String, Object> params = new HashMap<String, Object>();

			// Tel and token come from application state, not from the form.
			params.put("tel", LoveGolfApplication.getTel());
			params.put("token", LoveGolfApplication.getToken());
			params.put("purpose", activity.position);
			params.put("name", activity.name);
			params.put("introduce", activity.details);
			params.put("city", activity.address);
			params.put("logo", activity.extraData);
			params.put("check", activity.checkValue);// 入队验证
			// Holds whatever DatePickDialogListener last stored; it is not among the required
			// checks.
			params.put("settime", activity.setTime);
			// Location is read from application state at the moment of submit.
			params.put("longtitude", LoveGolfApplication.getLongitude());
			params.put("latitude", LoveGolfApplication.getLatitude());
			params.put("leader", activity.contact1Name);
			params.put("leadertel", activity.phone1);
			params.put("secret", activity.contact2Name);
			params.put("secrettel", activity.phone2);

			// The query shows the activity's progress dialog while this request runs.
			activity.query
					.progress(activity.progressDialog)
					.ajax(ApiEndpoints.CREATE_TEAM, params,
							String.class, new CreateTeamCallback(this));
		}
	}
}
