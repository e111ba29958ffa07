package com.android.lovegolf.ui;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;

/**
 * 主页：各功能入口
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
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
	}

	@Override
	protected void initData() {
		registerAction(ACTION_EXTRA_LOGIN);
		cityView.setText(LoveGolfApplication.getCity());
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		cityView.setText(LoveGolfApplication.getCity());
	}

	@Override
	public void onClick(View v) {
		// 已登录的教练进教练中心
		if (v.getId() == R.id.btn_account && LoveGolfApplication.getToken() != null
				&& "3".equals(LoveGolfApplication.getRole())) {
			startActivity(new Intent(this, CoachAccountActivity.class));
		}
		if (v.getId() == R.id.btn_coach) {
			startActivity(new Intent(this, CoachActivity.class));
		}
		if (v.getId() == R.id.btn_dynamic) {
			startActivity(new Intent(this, HomeDynamicActivity.class));
		}
		switch (v.getId()) {
		}
	}
}
