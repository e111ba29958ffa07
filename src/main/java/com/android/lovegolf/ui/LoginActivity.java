/*
 * Signs the user in by phone and password or through WeChat, then into chat. Initialisation posts
 * LoginInitTask to the phone field, and the login button posts LoginFormTask. loginWithAccount
 * sends tel, password and the application's location to LOGIN and hands the reply to
 * LoginResultCallback. Chat login goes through ChatLoginCallback3, and onChatLoginSuccess posts
 * LoginDeferredTask through handler. The register links open RegisteredActivity with type "1" or
 * "3".
 */
package com.android.lovegolf.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.endpoints.ApiEndpoints;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.androidquery.AQuery;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import wxapi.WxAuth;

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
	Handler handler = new LoginHandler(this);

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_login);
	}

	@Override
	protected void initViews() {
		aQuery = new AQuery(this);
		prefs = getSharedPreferences("setting", MODE_PRIVATE);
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
		findViewById(R.id.tv_register).setOnClickListener(this);
		findViewById(R.id.tv_register_coach).setOnClickListener(this);
		findViewById(R.id.tv_forget).setOnClickListener(this);
		findViewById(R.id.tv_weixin).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Posting defers the prefill until the view's queue runs it, after the view setup above
		// has finished.
		phoneInput.post(new LoginInitTask(this));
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
			// Posted rather than run directly, so the form is read after the current click has
			// been handled.
			v.post(new LoginFormTask(this));
			break;
		case R.id.tv_register:
			startActivity(new Intent(this, RegisteredActivity.class).putExtra("type", "1"));
			break;
		case R.id.tv_register_coach:
			startActivity(new Intent(this, RegisteredActivity.class).putExtra("type", "3"));
			break;
		case R.id.tv_forget:
			startActivity(new Intent(this, RepPasswordActivity.class));
			break;
		case R.id.tv_weixin:
			weixinLogin();
			break;
		case R.id.iv_back:
			finish();
			break;
		}
	}

	// 绑定手机号后在别的页面登录成功，登录页随之关闭
	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		if (ACTION_EXTRA_DATA.equals(intent.getAction())) {
			finish();
		}
	}

	// 填入上次登录保存的手机号和密码
	void loadLoginInfo() {
		// Both default to an empty string when nothing has been saved.
		phoneInput.setText(prefs.getString("user_phone", ""));
		passwordInput.setText(prefs.getString("user_pwd", ""));
	}

	void checkLogin() {
		loginWithAccount(phoneInput.getText().toString(), passwordInput.getText().toString());
	}

	// 微信登录：未绑定手机号时去绑定，已绑定则用返回的手机号和密码登录
	void weixinLogin() {
		String openid = WxAuth.signIn();
		// A null openid counts as a failed WeChat sign-in, and no request is sent.
		if (openid == null) {
			Toast.makeText(this, R.string.login_wx_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("openid", openid);
		aQuery.ajax(ApiEndpoints.WEIXIN_LOGIN, params, String.class, new WeixinLoginCallback2(this));
	}

	// 登录成功后保存的是输入框中的手机号和密码
	void loginWithAccount(String tel, String password) {
		// Writing the values into the fields first keeps the fields in step with what is sent,
		// whoever passed them in.
		phoneInput.setText(tel);
		passwordInput.setText(password);
		Map<String, String> params = new HashMap<String, String>();
		params.put("tel", tel);
		params.put("password", password);
		// Latitude and longitude come from the application alongside the credentials.
		params.put("lat", LoveGolfApplication.getLatitude());
		params.put("lng", LoveGolfApplication.getLongitude());
		aQuery.ajax(ApiEndpoints.LOGIN, params, String.class, new LoginResultCallback(this));
	}

	// 环信登录
	void login() {
		// The chat login reports through ChatLoginCallback3. The group join starts on its own
		// thread at the same time instead of waiting for the login to succeed.
		EMChatManager.getInstance().login(LoveGolfApplication.getTel(), "123456", new ChatLoginCallback3(this));
		new Thread(new GroupJoinTask(this)).start();
	}

	// 聊天登录成功后，经 handler 再加载好友和群组
	void onChatLoginSuccess() {
		// Only posts LoginDeferredTask; the loading happens when the handler runs it.
		handler.post(new LoginDeferredTask(this));
	}

	void loadChat() {
		// Runs ChatLoginTask on a new thread, so this call returns at once.
		new Thread(new ChatLoginTask(this)).start();
	}

	void loadChatData() throws EaseMobException {
		// Delegates to SplashActivity's sync and lets an EaseMobException reach the caller.
		SplashActivity.syncContacts(this);
	}
}
