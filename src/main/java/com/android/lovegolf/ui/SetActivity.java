/*
 * Settings screen that opens registration, the about page, password change and a customer-service
 * popup, changes the search radius in steps of 50 km, and logs out. The radius comes from
 * LoveGolfApplication.getDistance(), or 80 when that is null. Each step is shown on screen,
 * written to the preferences file and sent to SET_MEMBER_RADIUS. Logout clears stored preferences
 * and returns to LoginActivity.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.base.WebActivity;
import com.android.lovegolf.widgets.LoadingDialog;
import com.android.lovegolf.widgets.PhoneContactPopup;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;

import java.util.HashMap;
import java.util.Map;

public class SetActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Opened from the file "settting" in initViews; the logout branch clears it along with the
	 * "setting" file.
	 */
	private SharedPreferences preferences;
	private AQuery aQuery;
	private LoadingDialog loadingDialog;
	private ImageView backButton;
	private TextView titleView;
	private LinearLayout accountPanel;
	private LinearLayout ballPanel;
	private LinearLayout aboutPanel;
	private LinearLayout servicePanel;
	private LinearLayout passwordPanel;
	private Button logoutButton;
	private ImageView addButton;
	private ImageView cutButton;
	private TextView scopeView;
	/**
	 * Radius in km held as a decimal string and parsed before each step.
	 */
	private String scope = null;
	private SharedPreferences.Editor editor=null;
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_setting);
	}

	@Override
	protected void initViews() {
		super.initViews();
		aQuery = new AQuery(this);
		loadingDialog = new LoadingDialog(this);
		
		preferences = getSharedPreferences("settting",
				Activity.MODE_PRIVATE);
		// This stored value is replaced a few lines below by the application's distance or "80",
		// and that replacement is what the screen shows.
		scope = preferences.getString("scope", null);
		logoutButton = (Button) findViewById(R.id.btn_back);
		logoutButton.setOnClickListener(this);
		 backButton = (ImageView) findViewById(R.id.iv_back); 
		 titleView = (TextView) findViewById(R.id.tv_title);
		 titleView.setText(R.string.account_set);
		 backButton.setOnClickListener(this); 
		 accountPanel = (LinearLayout) findViewById(R.id.ll_one); 
		 ballPanel = (LinearLayout) findViewById(R.id.ll_two); 
		 aboutPanel = (LinearLayout) findViewById(R.id.ll_three);
		 servicePanel = (LinearLayout) findViewById(R.id.ll_four);
		 passwordPanel = (LinearLayout) findViewById(R.id.ll_password);
		 passwordPanel.setOnClickListener(this);
		 accountPanel.setOnClickListener(this); 
		 ballPanel.setOnClickListener(this); 
		 aboutPanel.setOnClickListener(this);
		 servicePanel.setOnClickListener(this);
		addButton = (ImageView) findViewById(R.id.iv_add);
		cutButton = (ImageView) findViewById(R.id.iv_cut);
		addButton.setOnClickListener(this);
		cutButton.setOnClickListener(this);
		scopeView = (TextView) findViewById(R.id.tv_scope);
		if(LoveGolfApplication.getDistance()==null){
			scope="80";
		}else{
			scope = LoveGolfApplication.getDistance();
		}
		scopeView.setText(scope+"km");
		// A single editor is kept for the screen and reused by every radius step.
		editor=preferences.edit();
		// Without a token the logout button is hidden and the password row keeps its layout
		// visibility; with a token, the password row is made visible.
		if(LoveGolfApplication.getToken()==null){
			logoutButton.setVisibility(View.GONE);
		}
		if(LoveGolfApplication.getToken()!=null){
			passwordPanel.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_two:
			// 球场注册：注册页按角色 "2"（球场）注册
			startActivity(new Intent(SetActivity.this, RegisteredActivity.class).putExtra("type", "2"));
			break;
		case R.id.ll_three:
			 Intent intent = new Intent(SetActivity.this,WebActivity.class);
			 intent.putExtra("title",getBaseContext().getResources().getString(R.string.account_about_golf));
			 intent.putExtra("url", ApiEndpoints.ABOUT_PAGE);
			 startActivity(intent);
			break;
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.iv_cut:
			// The radius can be lowered only from 50 or more, so it never goes below 0. Example:
			// 80 becomes 30, and a second press does nothing because 30 < 50.
			if(scope!=null && Integer.parseInt(scope)>=50){
				int a = Integer.parseInt(scope)-50;
				scope = String.valueOf(a);
				scopeView.setText(String.valueOf(a)+"km");
				editor.putString("scope", String.valueOf(a));
				editor.commit(); // 提交修改
				updateScope(a);
			}
			break;
		case R.id.iv_add:
			// There is no upper bound: 80 becomes 130, then 180.
			if(scope!=null){
				int a = Integer.parseInt(scope)+50;
				scope = String.valueOf(a);
				scopeView.setText(String.valueOf(a)+"km");
				editor.putString("scope", String.valueOf(a));
				editor.commit(); // 提交修改
				updateScope(a);
			}
			break;
		case R.id.ll_password:
			startActivity(new Intent(SetActivity.this,SetPasswordActivity.class));
			break;
		case R.id.ll_four:
			// The popup is built with this number and label and shown centred in the window.
			PhoneContactPopup popup = new PhoneContactPopup(SetActivity.this, "4000000000","1", "客服:");
			popup.showAtLocation(v, Gravity.CENTER, 0, 0);
			break;
		case R.id.btn_back:
			// Logout order: broadcast EXTRA_LOGIN, clear both preference files, then open
			// LoginActivity and finish this screen.
			Intent intent3 = new Intent();
			intent3.setAction("com.android.lovegolf.action.EXTRA_LOGIN");
			sendBroadcast(intent3);
			
			SharedPreferences.Editor preferencesEDT = getSharedPreferences("setting", Activity.MODE_PRIVATE).edit();
			preferencesEDT.clear();
		    preferencesEDT.commit();
		    
		    SharedPreferences.Editor settingEditor = preferences.edit();
		    settingEditor.clear();
		    settingEditor.commit();

	        
			startActivity(new Intent(SetActivity.this,
					LoginActivity.class));
			finish();
			break;
		}
	}
	
	/**
	 * Sends the token, phone, new distance and member id; SetSettingCallback also receives the
	 * distance.
	 */
	private void updateScope(int scope) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", LoveGolfApplication.getToken());
		params.put("tel",LoveGolfApplication.getTel());
		params.put("distance", scope);
		params.put("id",LoveGolfApplication.getGid());
		AjaxCallback<String> callback = new SetSettingCallback(this, scope);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.SET_MEMBER_RADIUS, params,
				String.class, callback);
	}
}
