/*
 * Screen for writing and sending a club announcement: the text from one edit box is posted to the
 * announcement endpoint with the user's id, phone and token. Empty text sends nothing, and the
 * response goes to a callback that gets this activity.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

public class ClubAnnouncementActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton;
	private TextView title;
	private AQuery query;
	private LoadingDialog progressDialog;
	private EditText contentEdit;
	private Button saveButton;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_club_announcement);
	}

	@Override
	protected void initViews() {
		super.initViews();

		progressDialog = new LoadingDialog(this);
		query = new AQuery(this);

		title = (TextView) findViewById(R.id.tv_title);
		title.setText(R.string.club_account_reservation_yhggfb);

		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);

		contentEdit = (EditText) findViewById(R.id.ed_ann);
		saveButton = (Button) findViewById(R.id.btn_save_ann);
		saveButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.btn_save_ann:
				// Blank input is skipped without any message; text made only of spaces is not
				// blank here and is still sent.
				if (!contentEdit.getText().toString().equals("")) {
					Map<String, String> params = new HashMap<String, String>();
					params.put("bid", LoveGolfApplication.getId());
					params.put("tel", LoveGolfApplication.getTel());
					// The title is always sent empty; only the body comes from the user.
					params.put("title", "");
					params.put("content", contentEdit.getText().toString());
					params.put("token", LoveGolfApplication.getToken());
					query.progress(progressDialog).ajax(ApiEndpoints.CREATE_ANNOUNCEMENT, params, String.class, new AnnouncementSubmitCallback(this));
				}
				break;
		}
	}
}
