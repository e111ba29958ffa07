// Stand-in for the Baidu navigation SDK's navigator screen: it shows the route's two ends from the
// SDK's extras instead of a live navigation view.
package com.android.lovegolf.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.baidu.navisdk.BaiduNaviManager;

/**
 * 导航界面
 */
public class BNavigatorActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_navigator);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.stadium_map);
		Bundle route = getIntent().getExtras();
		((TextView) findViewById(R.id.tv_route)).setText(getString(R.string.navigator_route,
				route.getString(BaiduNaviManager.START_NAME), route.getDouble(BaiduNaviManager.START_LAT),
				route.getDouble(BaiduNaviManager.START_LNG), route.getString(BaiduNaviManager.END_NAME),
				route.getDouble(BaiduNaviManager.END_LAT), route.getDouble(BaiduNaviManager.END_LNG)));
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
