/*
 * Password-reset screen where the user enters a phone number, receives an SMS code and submits a
 * new password twice. Both buttons first require a phone accepted by isPhoneValid. The send button
 * posts the number to the reset-validation endpoint, and the submit button posts the phone, the
 * code and both passwords to the reset endpoint; each reply goes to a callback object that
 * receives this activity. An SMS receiver and a 60-second countdown are set up in initViews and
 * released in onDestroy, and extractCode finds a six-digit code in message text.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RepPasswordActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	private ImageView backView;
	private EditText phoneInput;
	private EditText passwordInput;
	private EditText passwordRepeatInput;
	EditText codeInput;
	private Button sendButton;
	private Button registerButton;
	/**
	 * Exactly six digits with no digit on either side, so "your code 654321." yields "654321".
	 */
	private String codePattern = "(?<!\\d)\\d{6}(?!\\d)";

	Handler smsHandler;
	String resetPhone;

	private BroadcastReceiver smsReceiver;
	private IntentFilter filter;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_rep_password);
	}

	ResetCodeTimer codeTimer;

	private AQuery query;
	private LoadingDialog loadingDialog;

	@Override
	protected void initViews() {
		super.initViews();

		// One-minute countdown ticking each second once started; it drives the send button's label
		// and clickability.
		codeTimer = new ResetCodeTimer(60 * 1000, 1000);
		backView = (ImageView) findViewById(R.id.iv_back);
		backView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.res_new_rep);

		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);

		passwordInput = (EditText) findViewById(R.id.ed_password);
		passwordRepeatInput = (EditText) findViewById(R.id.ed_password_repeat);
		codeInput = (EditText) findViewById(R.id.ed_code);
		phoneInput = (EditText) findViewById(R.id.ed_phone);
		registerButton = (Button) findViewById(R.id.registered_btn);
		registerButton.setOnClickListener(this);

		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);

		smsHandler = new RepPasswordMessageHandler(this);
		filter = new IntentFilter();
		filter.addAction("android.provider.Telephony.SMS_RECEIVED");
		filter.setPriority(Integer.MAX_VALUE);

		smsReceiver = new RepPasswordSmsReceiver(this);

		// Paired with unregisterReceiver in onDestroy; the Integer.MAX_VALUE priority comes from
		// the filter above.
		registerReceiver(smsReceiver, filter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.registered_btn:
			// Checks run in order and stop at the first failure: phone format, then non-empty
			// passwords, then matching passwords.
			if (!isPhoneValid(phoneInput.getText().toString())) {
				Toast.makeText(RepPasswordActivity.this,
						getResources().getString(R.string.res_sms_phone),
						Toast.LENGTH_SHORT).show();
			} else if (passwordInput.getText().toString().equals("")
					|| passwordRepeatInput.getText().toString().equals("")) {
				Toast.makeText(
						RepPasswordActivity.this,
						getResources().getString(R.string.res_pwd_null),
						Toast.LENGTH_SHORT).show();
			} else if (!passwordInput.getText().toString()
					.equals(passwordRepeatInput.getText().toString())) {
				Toast.makeText(RepPasswordActivity.this,
						getResources().getString(R.string.res_pwd_er),
						Toast.LENGTH_SHORT).show();
			} else {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("tel", phoneInput.getText().toString());
				params.put("password", passwordInput.getText().toString());
				params.put("validata", codeInput.getText().toString());
				// Both the new password and its repeat are sent, under "password" and "repass".
				params.put("repass", passwordRepeatInput.getText().toString());
				String url = ApiEndpoints.RESET_PASSWORD;
				query.progress(loadingDialog).ajax(url, params,
						String.class, new RepPasswordFinishCallback(this));
			}
			break;
		case R.id.btn_send:
			// The break sits inside the if, so an invalid number falls through to default and does
			// nothing, showing no toast.
			if (isPhoneValid(phoneInput.getText().toString())) {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("tel", phoneInput.getText().toString());
				String url = ApiEndpoints.RESET_VALIDATION;
				query.progress(loadingDialog).ajax(url, params,
						String.class, new RepPasswordCodeCallback(this));
				break;
			}
		default:
			break;
		}
	}

	/**
	 * Requires 1, then 3, 5, 7 or 8 or a 4 followed by 5 or 7, then eight more digits:
	 * "18812345678" passes and "12812345678" fails. Any exception, such as from a null argument,
	 * gives false.
	 */
	public static boolean isPhoneValid(String phone) {
		boolean isValid = false;
		try {
			String expression = "^1(3[0-9]|4[57]|5[0-9]|7[0-9]|8[0-9])\\d{8}$";
			Pattern p = Pattern.compile(expression);
			Matcher m = p.matcher(phone);
			isValid = m.matches();
		} catch (Exception e) {
		}
		return isValid;
	}

	class ResetCodeTimer extends CountDownTimer {
		public ResetCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			sendButton.setText("发送验证码");
			sendButton.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			sendButton.setClickable(false);
			// The seconds shown are floored, so 30 999 ms left shows "30 秒 ".
			sendButton.setText(millisUntilFinished / 1000 + " 秒 ");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Cancelling stops ticks from updating sendButton after the activity is destroyed.
		codeTimer.cancel();
		unregisterReceiver(smsReceiver);
	}

	final String extractCode(String message) {
		String code = null;

		// Null or empty input, and text without an isolated six-digit run, return null; otherwise
		// only the first match is returned.
		if (!TextUtils.isEmpty(message)) {
			Pattern pattern = Pattern.compile(codePattern);
			Matcher matcher = pattern.matcher(message);
			if (matcher.find()) {
				code = matcher.group();
			}
		}
		return code;
	}

}
