/*
 * Lets a coach view and edit their teaching profile. initData loads the current profile from
 * COACH_INTRO for the logged-in id, tel and token and passes it to CoachIntroductionCallback.
 * Three tabs act as a single choice that sets level. Tapping OK checks that all six text fields
 * and a level are filled, then posts everything to EDIT_COACH_INTRO, whose reply goes to
 * CoachSubmitCallback.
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
 * 教学介绍
 */
public class CoachIntroductionActivity extends BaseActivity implements
		View.OnClickListener {

	private LoadingDialog loadingDialog;
	private AQuery aQuery;
	private TextView titleView;
	private ImageView backButton;
	TextView tabWj;
	TextView tabZy;
	TextView tabYy;
	private Button okButton;
	/**
	 * Holds the text of the selected level tab. It stays null until a tab is tapped, which blocks
	 * submitting.
	 */
	private String level;
	EditText etCollage, etSeniority, etBests, etSpecialty, etPercourt,
			etPhone;
	private Button btnExtra;
	private EditText etExtra;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_coach_introduction);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		titleView.setText(R.string.coach_jj);

		tabWj = (TextView) findViewById(R.id.tv_wj);
		tabZy = (TextView) findViewById(R.id.tv_zy);
		tabYy = (TextView) findViewById(R.id.tv_yy);
		tabWj.setOnClickListener(this);
		tabZy.setOnClickListener(this);
		tabYy.setOnClickListener(this);

		etCollage = (EditText) findViewById(R.id.ed_xy);
		etSeniority = (EditText) findViewById(R.id.ed_jl);
		etBests = (EditText) findViewById(R.id.ed_cj);
		etSpecialty = (EditText) findViewById(R.id.ed_tc);
		etPercourt = (EditText) findViewById(R.id.ed_jg);
		etPhone = (EditText) findViewById(R.id.ed_phone);

		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);

	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", LoveGolfApplication.getId());
		map.put("tel", LoveGolfApplication.getTel());
		map.put("token", LoveGolfApplication.getToken());
		aQuery.progress(loadingDialog).ajax(
				ApiEndpoints.COACH_INTRO, map, String.class,
				new CoachIntroductionCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_wj:
			// Each tab case marks its own tab as pressed and resets the other two, so the
			// highlighted tab matches the level just stored.
			tabWj.setBackgroundResource(R.drawable.ic_coach_select_pressed);
			tabZy.setBackgroundResource(R.drawable.ic_coach_select_default);
			tabYy.setBackgroundResource(R.drawable.ic_coach_select_default);
			// The level sent to the server is the displayed string from resources, so its value
			// depends on the active locale's resources.
			level = getResources().getString(R.string.coach_wj);
			break;
		case R.id.tv_zy:
			tabZy.setBackgroundResource(R.drawable.ic_coach_select_pressed);
			tabYy.setBackgroundResource(R.drawable.ic_coach_select_default);
			tabWj.setBackgroundResource(R.drawable.ic_coach_select_default);
			level = getResources().getString(R.string.coach_zy);
			break;
		case R.id.tv_yy:
			tabYy.setBackgroundResource(R.drawable.ic_coach_select_pressed);
			tabZy.setBackgroundResource(R.drawable.ic_coach_select_default);
			tabWj.setBackgroundResource(R.drawable.ic_coach_select_default);
			level = getResources().getString(R.string.coach_yy);
			break;
		case R.id.btn_ok:
			// Every field is required. If any of the six is empty, or no level tab has been
			// tapped, nothing is sent and the coach_null toast appears. Text is compared with the
			// empty string without trimming.
			if (!etCollage.getText().toString().equals("")
					&& !etBests.getText().toString().equals("")
					&& !etSeniority.getText().toString().equals("")
					&& !etSpecialty.getText().toString().equals("")
					&& !etPercourt.getText().toString().equals("")
					&& !etPhone.getText().toString().equals("")
					&& level != null) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", LoveGolfApplication.getId());
				map.put("tel", LoveGolfApplication.getTel());
				map.put("token", LoveGolfApplication.getToken());
				// Each key is filled from its EditText as the raw typed string, with no validation
				// of percourt or phone. level comes from the selected tab.
				map.put("collage", etCollage.getText().toString());
				map.put("level", level);
				map.put("seniority", etSeniority.getText().toString());
				map.put("specialty", etSpecialty.getText().toString());
				map.put("bests", etBests.getText().toString());
				map.put("percourt", etPercourt.getText().toString());
				map.put("phone", etPhone.getText().toString());
				// The loading dialog covers the submit request. CoachSubmitCallback is given this
				// activity to act on the result.
				aQuery.progress(loadingDialog).ajax(
						ApiEndpoints.EDIT_COACH_INTRO, map,
						String.class, new CoachSubmitCallback(this));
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
