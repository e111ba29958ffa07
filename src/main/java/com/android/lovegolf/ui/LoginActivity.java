package com.android.lovegolf.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import app.endpoints.ApiEndpoints;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.androidquery.AQuery;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	SharedPreferences prefs;
	EditText phoneInput, passwordInput;
	View phoneClear, passwordClear;
	private AQuery aQuery;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_login);
	}

	@Override
	protected void initViews() {
		aQuery = new AQuery(this);
		prefs = getSharedPreferences("setting", 0);
		phoneInput = (EditText) findViewById(R.id.et_phone);
		passwordInput = (EditText) findViewById(R.id.et_password);
		phoneClear = findViewById(R.id.iv_phone_clear);
		passwordClear = findViewById(R.id.iv_password_clear);
		phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
		passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
		phoneClear.setOnClickListener(this);
		passwordClear.setOnClickListener(this);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.iv_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_phone_clear:
			phoneInput.setText("");
			break;
		case R.id.iv_password_clear:
			passwordInput.setText("");
			break;
		case R.id.btn_login:
			loginWithAccount(phoneInput.getText().toString(), passwordInput.getText().toString());
			break;
		case R.id.iv_back:
			finish();
			break;
		}
	}

	void loginWithAccount(String tel, String password) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("tel", tel);
		params.put("password", password);
		params.put("lat", LoveGolfApplication.getLatitude());
		params.put("lng", LoveGolfApplication.getLongitude());
		aQuery.ajax(ApiEndpoints.LOGIN, params, String.class, new LoginResultCallback(this));
	}

	// 环信登录
	void login() {
		EMChatManager.getInstance().login(LoveGolfApplication.getTel(), "123456", new ChatLoginCallback3(this));
		new Thread(new GroupJoinTask(this)).start();
	}

	void onChatLoginSuccess() {
		new Thread(new ChatLoginTask(this)).start();
	}

	void loadChatData() throws EaseMobException {
		SplashActivity.syncContacts(this);
	}
}
