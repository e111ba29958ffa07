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
		cityView = (TextView) findViewById(R.id.tv_city);
		findViewById(R.id.btn_home).setOnClickListener(this);
		findViewById(R.id.btn_course).setOnClickListener(this);
		findViewById(R.id.btn_range).setOnClickListener(this);
		findViewById(R.id.btn_bookings).setOnClickListener(this);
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
		switch (v.getId()) {
		case R.id.btn_home:
			startActivity(new Intent(this, HomeActivity.class));
			break;
		case R.id.btn_course:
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
