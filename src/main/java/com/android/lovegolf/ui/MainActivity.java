/*
 * Home screen that links to each feature. initViews stores the screen size in static fields and
 * sends every entry button to this activity's onClick, which starts the matching screen. initData
 * registers for the login broadcast, shows the saved city and asks the server for the newest app
 * version. NewAppCallback compares that version with getVersionCode. handleBroadcast clears the
 * token when the login action arrives and refreshes the city on every broadcast it receives.
 */
package com.android.lovegolf.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import app.endpoints.ApiEndpoints;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.androidquery.AQuery;

import java.util.HashMap;

/**
 * 主页：各功能入口
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Public and static so other classes can read the screen size without a Context; both values
	 * are 0 until initViews has run.
	 */
	public static int screenWidth;
	public static int screenHeight;

	private TextView cityView;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_main);
	}

	@Override
	protected void initViews() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		findViewById(R.id.btn_coach).setOnClickListener(this);
		findViewById(R.id.btn_dynamic).setOnClickListener(this);
		cityView = (TextView) findViewById(R.id.tv_city);
		findViewById(R.id.btn_account).setOnClickListener(this);
		findViewById(R.id.btn_news).setOnClickListener(this);
		findViewById(R.id.btn_shop).setOnClickListener(this);
		findViewById(R.id.btn_home).setOnClickListener(this);
		findViewById(R.id.btn_course).setOnClickListener(this);
		findViewById(R.id.btn_range).setOnClickListener(this);
		findViewById(R.id.btn_bookings).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Registered here so that handleBroadcast receives this action.
		registerAction(ACTION_EXTRA_LOGIN);
		cityView.setText(LoveGolfApplication.getCity());
		// 检查新版本
		new AQuery(this).ajax(ApiEndpoints.GET_NEW_APP, new HashMap<String, Object>(), String.class, new NewAppCallback(this));
	}

	/**
	 * Returns the installed versionCode, or 0 if the package lookup fails, in which case any
	 * positive server version triggers the update prompt.
	 */
	int getVersionCode() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		// 退出登录
		if (ACTION_EXTRA_LOGIN.equals(intent.getAction())) {
			// With a null token, the account button sends the user to AccountNotActivity on the
			// next tap.
			LoveGolfApplication.setToken(null);
		}
		// Runs for every broadcast this activity receives, not only logout.
		cityView.setText(LoveGolfApplication.getCity());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The token is checked first; a logged-in user with role "2" goes to ClubAccountActivity,
		// "3" to CoachAccountActivity, and any other role, including null, to MembersActivity.
		case R.id.btn_account:
			// 未登录进入登录引导，已登录按角色进入各自的中心
			if (LoveGolfApplication.getToken() == null) {
				startActivity(new Intent(this, AccountNotActivity.class));
			} else if ("2".equals(LoveGolfApplication.getRole())) {
				startActivity(new Intent(this, ClubAccountActivity.class));
			} else if ("3".equals(LoveGolfApplication.getRole())) {
				startActivity(new Intent(this, CoachAccountActivity.class));
			} else {
				startActivity(new Intent(this, MembersActivity.class));
			}
			break;
		case R.id.btn_news:
			startActivity(new Intent(this, NewsActivity.class));
			break;
		case R.id.btn_shop:
			startActivity(new Intent(this, ShopActivity.class));
			break;
		case R.id.btn_coach:
			startActivity(new Intent(this, CoachActivity.class));
			break;
		case R.id.btn_dynamic:
			startActivity(new Intent(this, HomeDynamicActivity.class));
			break;
		case R.id.btn_home:
			startActivity(new Intent(this, HomeActivity.class));
			break;
		case R.id.btn_course:
			// Course and range share StadiumActivity, and the "type" extra ("1" here, "2" below)
			// tells them apart.
			startActivity(new Intent(this, StadiumActivity.class).putExtra("type", "1"));
			break;
		case R.id.btn_range:
			startActivity(new Intent(this, StadiumActivity.class).putExtra("type", "2"));
			break;
		case R.id.btn_bookings:
			startActivity(new Intent(this, OrderActivity.class));
			break;
		}
	}
}
