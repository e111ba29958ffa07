/*
 * Lets a coach set a per-round fee. initViews binds the back button, title and price field.
 * Tapping OK posts the typed price with the stored id, tel and token to SET_PER_FEE, shows
 * loadingDialog while AQuery runs, and hands the string reply to ChargeCallback.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

/**
 * 教练收费
 */
public class CoachChargeActivity extends BaseActivity implements
		View.OnClickListener {
	private LoadingDialog loadingDialog;
	private AQuery aQuery;
	private ImageView backButton;
	private TextView titleView;
	private EditText priceEdit;
	private Button okButton;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_coach_charge);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.coach_sf);
		priceEdit = (EditText) findViewById(R.id.ed_jg);
		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_ok:
			// Only a completely empty field is rejected. Spaces or non-numeric text are sent as
			// typed, because the text is neither trimmed nor parsed.
			if (!priceEdit.getText().toString().equals("")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", LoveGolfApplication.getId());
				map.put("tel", LoveGolfApplication.getTel());
				map.put("percourt", priceEdit.getText().toString());
				map.put("token", LoveGolfApplication.getToken());
				// progress attaches loadingDialog to this one request. The reply is read as a
				// String and handled by ChargeCallback, which is given this activity.
				aQuery.progress(loadingDialog).ajax(
						ApiEndpoints.SET_PER_FEE,
						map, String.class, new ChargeCallback(this));
			} else {
				Toast.makeText(this,
						getResources().getString(R.string.coach_null),
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}

	}
}
