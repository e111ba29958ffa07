/*
 * Shows one event parsed from the "data" extra and lets the user sign up for it. The sign-up
 * request goes to JOIN_COMPETITION along with the "type" extra this activity received.
 * JoinCompetitionCallback then marks the event, redraws the button through showSignedUp and
 * broadcasts ACTION_EXTRA_DATA. Tapping the count opens NumActivity for this event.
 */
package com.android.lovegolf.ui;

import app.endpoints.ApiEndpoints;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Event;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

/**
 * 赛事详情与报名。data 为 Event 的 json，type 为赛事列表给的类别（"1" 或 "2"），报名时一并发送。
 */
public class HomeEventDetailsActivity extends BaseActivity implements View.OnClickListener {
	AQuery query;
	LoadingDialog progressDialog;
	/**
	 * Package-visible because JoinCompetitionCallback sets its flag after a successful sign-up.
	 */
	Event event;
	private String type;
	Button signUpButton;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_home_event_details);
	}

	@Override
	protected void initViews() {
		super.initViews();
		query = new AQuery(this);
		progressDialog = new LoadingDialog(this);
		// Parsed before any view is filled, since every line below reads from it.
		event = JSON.parseObject(getIntent().getStringExtra("data"), Event.class);
		type = getIntent().getStringExtra("type");
		((TextView) findViewById(R.id.tv_title)).setText(R.string.home_event);
		findViewById(R.id.iv_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_name)).setText(event.getName());
		((TextView) findViewById(R.id.tv_address)).setText(getString(R.string.event_fqz) + event.getSponsor());
		((TextView) findViewById(R.id.tv_money)).setText(event.getAwards());
		TextView numView = (TextView) findViewById(R.id.tv_num);
		numView.setText(event.getNum() + getString(R.string.home_ren));
		numView.setOnClickListener(this);
		query.id((ImageView) findViewById(R.id.iv_image)).image(event.getLogo(), true, true,
				getResources().getDimensionPixelSize(R.dimen.avatar_size), R.drawable.ic_qd);
		signUpButton = (Button) findViewById(R.id.btn_ok);
		signUpButton.setOnClickListener(this);
		// Must run after signUpButton is assigned, because it writes to the button.
		showSignedUp();
	}

	final void showSignedUp() {
		// Only the string "1" counts as signed up. Null or any other value leaves the button
		// enabled.
		boolean signed = "1".equals(event.getIs());
		signUpButton.setText(signed ? R.string.event_ybm : R.string.event_bm);
		// Disabling the button stops a second sign-up request for the same event.
		signUpButton.setEnabled(!signed);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_num:
			Intent intent = new Intent(this, NumActivity.class);
			intent.putExtra("id", event.getId());
			// The count screen is always opened with type "2" here, whatever type this activity
			// received.
			intent.putExtra("type", "2");
			startActivity(intent);
			break;
		case R.id.btn_ok:
			Map<String, Object> params = new HashMap<String, Object>();
			// Member id, tel and token come from the application; id and type identify the event.
			params.put("mid", LoveGolfApplication.getId());
			params.put("id", event.getId());
			params.put("type", type);
			params.put("tel", LoveGolfApplication.getTel());
			params.put("token", LoveGolfApplication.getToken());
			// The progress dialog shows while the request runs.
			query.progress(progressDialog).ajax(ApiEndpoints.JOIN_COMPETITION, params, String.class,
					new JoinCompetitionCallback(this));
			break;
		default:
			break;
		}
	}
}
