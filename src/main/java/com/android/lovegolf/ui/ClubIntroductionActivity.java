/*
 * Edits the introduction text of a club account (type "2") or a coach account (type "3"). The text
 * is prefilled from the "intro" extra, and on save it is posted to the endpoint that matches the
 * type.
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

public class ClubIntroductionActivity extends BaseActivity implements
		View.OnClickListener {
	private AQuery query;
	private LoadingDialog loadingDialog;
	private ImageView backButton;
	private TextView titleView;
	private EditText introEdit;
	private Button saveButton;
	private String type,intro;
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_club_introduction);
	}
	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		titleView=(TextView)findViewById(R.id.tv_title);
		backButton=(ImageView)findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		introEdit=(EditText)findViewById(R.id.ed_introduction);
		saveButton=(Button)findViewById(R.id.btn_save_int);
		saveButton.setOnClickListener(this);
		// The "type" extra must be present. Values other than "2" and "3" keep the layout's title
		// and hint.
		type=getIntent().getStringExtra("type");
		intro=getIntent().getStringExtra("intro");
		introEdit.setText(intro);
		if(type.equals("2"))
		{
			titleView.setText(R.string.club_account_jj);
		}
		else if(type.equals("3"))
		{
			titleView.setText(R.string.coach_jljj);
			introEdit.setHint(R.string.coach_account_introduction);
		}
		
	}
	private void updateIntro() {
		Map<String, Object> params = new HashMap<String, Object>();
		String url = null;
		if (type.equals("2")) {
			url = ApiEndpoints.EDIT_FIELD_INTRO;

		}
		else if(type.equals("3"))
		{
			url=ApiEndpoints.EDIT_COACH_INTRO;
		}
		// An empty field sends no request and shows nothing to the user. Text made only of spaces
		// is not empty and is sent.
		if (!introEdit.getText().toString().equals("")) {
			params.put("id", LoveGolfApplication.getId());
			params.put("tel", LoveGolfApplication.getTel());
			params.put("intro", introEdit.getText().toString());
			params.put("token", LoveGolfApplication.getToken());
			// The credentials and the new text go to the type's endpoint; the String response is
			// handled by ClubIntroductionSaveCallback.
			query.progress(loadingDialog).ajax(url, params,
					String.class,
					new ClubIntroductionSaveCallback(this));
		}
	}	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_save_int:
			updateIntro();
			break;
		case R.id.iv_back:
			finish();
			break;
		}
	}
}
