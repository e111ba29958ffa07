/*
 * Shows the account screen: initLayout sets the layout and initViews sets the title and attaches
 * click listeners to the back icon, the settings row and the login button, each built with this
 * activity.
 */
package com.android.lovegolf.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;

public class AccountNotActivity extends BaseActivity {

	private TextView titleView;
	private Button loginButton;
	private LinearLayout settingLayout;
	private ImageView backButton;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_account_not);

	}

	@Override
	protected void initViews() {
		super.initViews();
		// These findViewById lookups only find views once the layout from initLayout is in place.
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(new AccountBackClickListener(this));

		settingLayout = (LinearLayout) findViewById(R.id.ll_set);
		settingLayout.setOnClickListener(new SettingClickListener(this));

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.account_title);

		loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setOnClickListener(new GoToLoginClickListener(this));


	}
}
