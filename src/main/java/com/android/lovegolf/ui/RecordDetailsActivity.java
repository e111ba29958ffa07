/*
 * Shows one team activity, decoded with fastjson from the data intent extra into a MyteamRecord,
 * then asks the server for its details through loadDetail. Views are filled straight from the
 * decoded record; TeamRecordCallback handles the detail reply, and RefreshRecordCallback handles
 * the reply to joinActivity, which posts the member id with the record's id and price. Both
 * requests read record, so they need it parsed, and both show the loading dialog while running. An
 * EXTRA_DATA broadcast triggers loadDetail again, and the cancel button is shown only for role
 * "1".
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.MyteamRecord;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

public class RecordDetailsActivity extends BaseActivity {
	private LinearLayout rootLayout;
	private ImageView backView;
	private TextView titleView, nameView, timeView, addressView, detailsView,
			priceView;
	TextView signUpView, numView;
	private Button saveButton;
	Button okButton;
	MyteamRecord record;
	AQuery aq;
	private ImageView imageView;
	LoadingDialog loadingDialog;
	int flag;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_myteam_record_details);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aq = new AQuery(this);
		// If parsing yields null, the detail fields stay empty and no detail request is made.
		record = JSON.parseObject(this.getIntent().getStringExtra("data"),
				MyteamRecord.class);
		backView = (ImageView) findViewById(R.id.iv_back);
		backView.setOnClickListener(new DetailsCloseListener(this));
		rootLayout = (LinearLayout) findViewById(R.id.ll_all);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.team_details_hd_de);
		addressView = (TextView) findViewById(R.id.tv_address);
		detailsView = (TextView) findViewById(R.id.tv_details);
		nameView = (TextView) findViewById(R.id.tv_name);
		signUpView = (TextView) findViewById(R.id.tv_bm);
		timeView = (TextView) findViewById(R.id.tv_time);
		imageView = (ImageView) findViewById(R.id.iv_image);
		numView = (TextView) findViewById(R.id.tv_num);
		priceView = (TextView) findViewById(R.id.tv_price);
		numView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		LayoutParams para;
		// Sets the image height to half of MainActivity.screenWidth by changing its existing
		// layout params in place.
		para = imageView.getLayoutParams();
		para.height = MainActivity.screenWidth / 2;
		if (record != null) {
			nameView.setText(record.getTitle());
			// Shows the start and active times joined by "~".
			timeView.setText(record.getStarttime() + "~" + record.getActivetime());
			addressView.setText(record.getActivesite());
			detailsView.setText(record.getContent());
			priceView.setText(record.getPrice()
					+ this.getBaseContext().getResources()
							.getString(R.string.team_details_ymr));
			// Loads picsite with memory and file caching, sized to the avatar_large width, with
			// corners_ng as the fallback image.
			aq
					.id(imageView)
					.image(record.getPicsite(),
							true,
							true,
							getResources().getDimensionPixelSize(
									R.dimen.avatar_large), R.drawable.corners_ng);
			// Called only inside the null check, because loadDetail reads record's id.
			loadDetail();
		}
		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(new DetailsPayClickListener(this));
		numView.setOnClickListener(new RecordDetailsOpenNumListener(this));
		saveButton = (Button) findViewById(R.id.btn_save);
		saveButton.setText(R.string.team_qxhd);
		saveButton.setBackgroundResource(R.drawable.btn_club_save);
		saveButton.setOnClickListener(new DeleteTeamClickListener2(this));
		// The cancel button is made visible only when role is "1"; otherwise it keeps the
		// visibility set in the layout.
		if (this.getIntent().getStringExtra("role") != null) {
			if (this.getIntent().getStringExtra("role").equals("1")) {
				saveButton.setVisibility(View.VISIBLE);
			}
		}
		registerAction("com.android.lovegolf.action.EXTRA_DATA");
	}

	/**
	 * Needs record to be non-null; sends the activity id and price with the member's id, tel and
	 * token to the join endpoint.
	 */
	final void joinActivity() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		params.put("aid", record.getId());
		params.put("price", record.getPrice());
		params.put("mid", LoveGolfApplication.getId());
		aq.progress(this.loadingDialog).ajax(
				ApiEndpoints.JOIN_ACTIVITY, params,
				String.class, new RefreshRecordCallback(this));
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		// Re-requests the details; like every loadDetail call, it needs record to have been parsed
		// in initViews.
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
			loadDetail();
		}
	}

	/**
	 * Fetches this activity's details for the current member, identified by record's id and the
	 * member id; the reply goes to TeamRecordCallback.
	 */
	final void loadDetail() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		params.put("id", record.getId());
		params.put("mid", LoveGolfApplication.getId());
		aq.progress(this.loadingDialog).ajax(
				ApiEndpoints.GET_DA, params, String.class,
				new TeamRecordCallback(this));
	}
}
