/*
 * Registration screen where a user enters a phone number, a password twice, an SMS code and an
 * optional referrer phone, then posts them together with the role passed in the "type" extra. The
 * send button posts the phone to the validation endpoint, and the register button checks the two
 * passwords before posting to the register endpoint; each reply goes to a callback object that
 * receives this activity. An SMS receiver registered in initViews and a 60-second countdown timer
 * are both released in onDestroy, and extractCode pulls a six-digit code out of message text.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.base.WebActivity;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisteredActivity extends BaseActivity implements View.OnClickListener {

	private TextView backText;
	private TextView titleView;
	private ImageView backView;
	private EditText phoneInput;
	private EditText passwordInput;
	private EditText passwordRepeatInput;
	EditText codeInput;
	private Button sendButton;
	private Button registerButton;
	private TextView serviceView;
	private TextView agreementView;
	private EditText recommendInput;
	CheckBox agreeCheck;
	/**
	 * Matches exactly six digits with no digit on either side: "code 123456 valid" yields
	 * "123456", while "1234567" yields no match.
	 */
	private String codePattern = "(?<!\\d)\\d{6}(?!\\d)";

	private String role;
	Handler smsHandler;
	String resetPhone;

	/**
	 * Accepts 11-digit numbers starting with 1 whose second digit is 3, 5, 7 or 8, or a 4 followed
	 * by 5 or 7. For example, "13912345678" passes and "14612345678" fails. Any exception, such as
	 * from a null argument, yields false.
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

	private BroadcastReceiver smsReceiver;
	private IntentFilter filter;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_registered);
	}

	RegisterCodeTimer codeTimer;

	private LoadingDialog loadingDialog;
	private AQuery query;

	@Override
	protected void initViews() {
		super.initViews();

		// 60 000 ms in total with a tick every 1 000 ms, so once started the send button counts
		// down for one minute.
		codeTimer = new RegisterCodeTimer(60 * 1000, 1000);
		backView = (ImageView) findViewById(R.id.iv_back);
		backView.setOnClickListener(this);

		backText = (TextView) findViewById(R.id.tv_back);
		backText.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.tv_title);

		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);

		passwordInput = (EditText) findViewById(R.id.ed_password);
		passwordRepeatInput = (EditText) findViewById(R.id.ed_password_repeat);
		codeInput = (EditText) findViewById(R.id.ed_code);
		phoneInput = (EditText) findViewById(R.id.ed_phone);
		recommendInput = (EditText) findViewById(R.id.ed_tj);
		registerButton = (Button) findViewById(R.id.registered_btn);
		registerButton.setOnClickListener(this);
		serviceView = (TextView) findViewById(R.id.tv_kf);

		agreeCheck = (CheckBox) findViewById(R.id.ck_check);
		agreeCheck
				.setOnCheckedChangeListener(new RegisteredCheckedListener(this));

		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);

		// Role "1" selects the golf title and "3" the coach title, with "3" also showing the
		// service view; any other value keeps the layout's title. The same string is sent as the
		// role parameter.
		role = getIntent().getStringExtra("type");

		if (role.equals("1")) {
			titleView.setText(R.string.golf_res);
		} else if (role.equals("3")) {
			titleView.setText(R.string.coach_res);
			serviceView.setVisibility(View.VISIBLE);
		}

		smsHandler = new RegisteredMessageHandler(this);
		filter = new IntentFilter();
		filter.addAction("android.provider.Telephony.SMS_RECEIVED");
		// Integer.MAX_VALUE requests the highest delivery priority among ordered receivers of
		// SMS_RECEIVED.
		filter.setPriority(Integer.MAX_VALUE);

		smsReceiver = new RegisteredSmsReceiver(this);
		agreementView = (TextView) findViewById(R.id.tv_xy);
		agreementView.setOnClickListener(this);
		agreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		// Must stay paired with unregisterReceiver in onDestroy, which releases this receiver.
		registerReceiver(smsReceiver, filter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_back:
			finish();
			break;
		case R.id.registered_btn:
			// Both password fields must be non-empty and equal before anything is sent; each
			// failure shows its own toast.
			if (passwordInput.getText().toString().equals("")
					|| passwordRepeatInput.getText().toString().equals("")) {
				Toast.makeText(
						RegisteredActivity.this,
						getResources().getString(R.string.res_pwd_null),
						Toast.LENGTH_SHORT).show();
			} else if (!passwordInput.getText().toString()
					.equals(passwordRepeatInput.getText().toString())) {
				Toast.makeText(RegisteredActivity.this,
						getResources().getString(R.string.res_pwd_er),
						Toast.LENGTH_SHORT).show();
			} else {
				// Longitude and latitude come from the application-wide values, and the SMS code
				// is sent under the key "validata".
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("tel", phoneInput.getText().toString());
				params.put("password", passwordInput.getText().toString());
				params.put("validata", codeInput.getText().toString());
				params.put("role", role);
				params.put("lng", LoveGolfApplication.getLongitude());
				params.put("lat", LoveGolfApplication.getLatitude());
				params.put("recommentel", recommendInput.getText().toString());
				String url = ApiEndpoints.MEMBER_REGISTER;
				query.progress(loadingDialog).ajax(url, params,
						String.class, new RegisteredFinishCallback(this));
			}
			break;

		case R.id.tv_xy:
			Intent intent = new Intent(RegisteredActivity.this,
					WebActivity.class);
			intent.putExtra("title",
					getBaseContext().getResources().getString(R.string.res_agrees));
			intent.putExtra("url", ApiEndpoints.AGREEMENT_PAGE);
			startActivity(intent);
			break;
		case R.id.btn_send:
			Map<String, Object> params = new HashMap<String, Object>();
			// This endpoint takes the number under "Tel" with a capital T, while the register
			// request uses "tel".
			params.put("Tel", phoneInput.getText().toString());
			String url = ApiEndpoints.SEND_VALIDATION;
			query.progress(loadingDialog).ajax(url, params,
					String.class, new RegisteredCodeCallback(this));
			break;
		default:
			break;
		}
	}

	class RegisterCodeTimer extends CountDownTimer {
		public RegisterCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Restores the label and re-enables sending once the full minute has run out.
			sendButton.setText("发送验证码");
			sendButton.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division floors the seconds, so 59 400 ms left shows "59 秒 ".
			sendButton.setClickable(false);
			sendButton.setText(millisUntilFinished / 1000 + " 秒 ");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Cancelling stops later ticks from touching sendButton after the activity is destroyed.
		codeTimer.cancel();
		unregisterReceiver(smsReceiver);

	}

	final String extractCode(String message) {
		String code = null;

		// Null or empty text, or text with no isolated six-digit run, returns null; when several
		// runs exist, only the first is kept.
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
