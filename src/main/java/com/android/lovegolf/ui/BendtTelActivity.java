/*
 * Binds a phone number to the login record passed in as JSON, using an SMS verification code.
 * initViews parses that record, wires the buttons and registers an SMS broadcast receiver that
 * stays registered until onDestroy. Either send button posts the typed number to SEND_VALIDATION.
 * The confirm button posts the record's openid and mid with the typed number and code to
 * BIND_PHONE. Server replies go to callback objects built with this activity, and package-visible
 * helpers cover server login, chat login, and loading contacts into memory and a local database.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.WeixinLogin;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BendtTelActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Key of the intent extra that holds the JSON login record parsed in initViews.
	 */
	public static final String EXTRA_DATA = "data";

	// UI组件
	LinearLayout phoneLayout, smsLayout;
	EditText phoneInput, smsInput;
	private Button phoneButton, sendButton, smsButton;

	private ImageView backButton;
	private TextView titleText;
	
	private IntentFilter smsFilter;
	private BroadcastReceiver smsReceiver;
	
	private AQuery aQuery;
	// Loading加载层
	private LoadingDialog loadingDialog;
	Handler smsHandler;

	SharedPreferences prefs;
	// 6位验证码的正则
	private String SMS_CODE_PATTERN = "(?<!\\d)\\d{6}(?!\\d)";

	String password;

	WeixinLogin user;

	SmsCountDown countDownTimer;
	
	private String tel;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_bentel);
	}

	@Override
	protected void initViews() {
		super.initViews();

		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);

		// Runs for 60,000 ms in 1,000 ms ticks, so the send button can count down one minute a
		// second at a time.
		countDownTimer = new SmsCountDown(1 * 60 * 1000, 1000);
		// 获取上一个页面传过来的值
		Intent intent = getIntent();
		String json = intent.getStringExtra(EXTRA_DATA);
		// The parsed record supplies openid and mid to bindTel, and tel and password to
		// loginWithServer.
		user = JSON.parseObject(json, WeixinLogin.class);

		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText(R.string.golf_bd);

		phoneInput = (EditText) findViewById(R.id.ed_phone);
		smsInput = (EditText) findViewById(R.id.ed_sms);

		phoneButton = (Button) findViewById(R.id.btn_phone);
		sendButton = (Button) findViewById(R.id.btn_send);
		smsButton = (Button) findViewById(R.id.btn_sms);

		phoneButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		smsButton.setOnClickListener(this);

		phoneLayout = (LinearLayout) findViewById(R.id.ll_one);
		smsLayout = (LinearLayout) findViewById(R.id.ll_two);

		smsHandler = new BendtTelUpdateHandler(this);

		// 监听短信广播
		smsFilter = new IntentFilter();
		// The receiver gets the maximum priority, so it is offered an ordered SMS broadcast before
		// any lower-priority receiver.
		smsFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		smsFilter.setPriority(Integer.MAX_VALUE);

		smsReceiver = new SmsReceiver2(this);
		prefs = getSharedPreferences("setting", MODE_PRIVATE);

		// This registration pairs with the unregisterReceiver call in onDestroy; dropping either
		// one leaks the receiver or makes the unregister call throw.
		registerReceiver(smsReceiver, smsFilter);
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {

		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_send:

			// The send button and the phone button both request a code through the same method.
			sendSmsCode();
			break;
		case R.id.btn_phone:

			sendSmsCode();
			break;

		case R.id.btn_sms:
			
			bindTel();
			
			break;
		default:
			break;

		}
	}

	// 绑定手机号
	private void bindTel() {

		String url = ApiEndpoints.BIND_PHONE;

		// 构建参数
		Map<String, String> params = new HashMap<String, String>();
		// Only openid and mid come from the passed-in record; the phone number and code are
		// whatever the user typed, and neither is checked here.
		params.put("openid", user.getOpenid());
		params.put("mid", user.getMid());
		params.put("tel", phoneInput.getText().toString());
		params.put("validata", smsInput.getText().toString());
		aQuery.progress(loadingDialog).ajax(url, params, String.class,
				new WeixinLoginCallback(this));
	}
	
	// 获取短信验证码
	private void sendSmsCode() {
		String url = ApiEndpoints.SEND_VALIDATION;
		Map<String, String> params = new HashMap<String, String>();
		// This endpoint takes the number under the capitalised key "Tel", unlike the lowercase
		// "tel" that bindTel sends.
		params.put("Tel", phoneInput.getText().toString());
		aQuery.progress(loadingDialog).ajax(url, params, String.class,
				new CodeSentCallback(this));
	}

	/**
	 * 判断手机号码是否有效
	 * 
	 * @param mobileNums
	 * @return
	 */
	public static boolean isValidPhone(String mobileNums) {

		boolean isValid = false;

		// Requires 11 digits: a 1, a two-digit prefix from the listed groups, then eight digits.
		// "13812345678" matches, but "14612345678" fails because 4 may only be followed by 5 or 7.
		String expression = "^1(3[0-9]|4[57]|5[0-9]|7[0-9]|8[0-9])\\d{8}$";

		try {

			CharSequence inputStr = mobileNums;
			Pattern pattern = Pattern.compile(expression);
			Matcher matcher = pattern.matcher(inputStr);

			if (matcher.matches()) {
				isValid = true;
			}

		} catch (Exception e) {

		}

		// A null argument makes matcher throw; the empty catch swallows it, so the method returns
		// false.
		return isValid;
	}


	/**
	 * 验证码倒计时
	 */
	class SmsCountDown extends CountDownTimer {

		public SmsCountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {

			// When the countdown ends, the original label comes back and the button can be pressed
			// again.
			sendButton.setText("发送验证码");
			sendButton.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {

			sendButton.setClickable(false);
			// The label shows whole seconds left: 45,300 ms left shows "45 秒 ".
			sendButton.setText(millisUntilFinished / 1000 + " 秒 ");
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling here stops onTick from writing to the button after the activity is destroyed.
		countDownTimer.cancel();
		unregisterReceiver(smsReceiver);
	}

	/**
	 * 提取6位验证码
	 * 
	 * @param text
	 * 
	 * @return
	 */
	final String extractSmsCode(String text) {

		// Returns the first six-digit run in the text, or null when the text is null or empty or
		// has no such run.
		String ret = null;
		if (!TextUtils.isEmpty(text)) {
			Pattern p = Pattern.compile(SMS_CODE_PATTERN);
			Matcher m = p.matcher(text);
			if (m.find()) {
				ret = m.group();
			}
		}
		return ret;
	}

	/**
	 * 向服务器端发送登录请求
	 */
	final void loginWithServer() {
		String url = ApiEndpoints.LOGIN;

		// 构建参数
		Map<String, String> params = new HashMap<String, String>();
		// Position comes from the application, while tel and password come from the parsed login
		// record, not from the input fields.
		params.put("lat", LoveGolfApplication.getLatitude());
		params.put("lng", LoveGolfApplication.getLongitude());
		params.put("tel", user.getTel());
		params.put("password", user.getPassword());

		aQuery.progress(loadingDialog).ajax(url, params, String.class,
				new LoginSuccessCallback(this));
	}

	final void login() {

		// Logs into the chat service with the application's stored phone number and a constant
		// password; the result arrives at the listener.
		EMChatManager.getInstance().login(LoveGolfApplication.getTel(),
				"123456", new ChatLoginListener(this));
		// The group-join thread starts straight away, in parallel with the asynchronous login, not
		// after the listener reports success.
		new Thread(new JoinGroupRunnable(this)).start();
	}

	// =========================================环信登陆==========================
	final void startContactSync() {
		new Thread(new ChatLoginRunnable(BendtTelActivity.this)).start();
	}

	/**
	 * 加载联系人列表
	 */
	final void loadContacts() throws EaseMobException {
		// Each contact gets only a username and a header. The two pseudo entries are put in after
		// the loop, so a real contact named item_new_friends or item_groups would be replaced.
		List<String> usernames = EMContactManager.getInstance()
				.getContactUserNames();
		EMLog.d("roster", "contacts size: " + usernames.size());
		Map<String, User> userlist = new HashMap<String, User>();
		for (String username : usernames) {
			User user = new User();
			user.setUsername(username);
			setContactHeader(username, user);
			userlist.put(username, user);
		}
		// 添加user"申请与通知"
		User newFriends = new User();
		newFriends.setUsername("item_new_friends");
		String strChat = getResources().getString(
				R.string.Application_and_notify);
		newFriends.setNick(strChat);

		userlist.put("item_new_friends", newFriends);
		// 添加"群聊"
		User groupUser = new User();
		String strGroup = getResources().getString(R.string.group_chat);
		groupUser.setUsername("item_groups");
		groupUser.setNick(strGroup);
		groupUser.setHeader("");
		userlist.put("item_groups", groupUser);

		// 存入内存
		LoveGolfApplication.getInstance().setContactList(userlist);
		// 存入db

		System.out.println("----------------" + userlist.values().toString());
		// The same map goes into memory and then into the database, one row per map value.
		UserDao dao = new UserDao(BendtTelActivity.this);
		List<User> users = new ArrayList<User>(userlist.values());
		dao.saveContactList(users);

		// 获取黑名单列表
		List<String> blackList = EMContactManager.getInstance()
				.getBlackListUsernamesFromServer();
		// After the contacts, the blacklist is fetched from the server and stored, and then the
		// group list is fetched.
		EMContactManager.getInstance().saveBlackList(blackList);

		// 获取群聊列表
		EMGroupManager.getInstance().getGroupsFromServer();
	}

	/**
	 * 设置header属性
	 * 
	 * @param username
	 * @param user
	 */
	protected void setContactHeader(String username, User user) {
		// The header is "" for item_new_friends and "#" for a name that starts with a digit.
		// Otherwise it is the upper-case first letter of the pinyin of the first character,
		// falling back to "#" when that is not a-z: "golfer" gives "G" and "8ball" gives "#".
		// headerName must be non-empty.
		String headerName = null;
		if (!TextUtils.isEmpty(user.getNick())) {
			headerName = user.getNick();
		} else {
			headerName = user.getUsername();
		}
		if (username.equals("item_new_friends")) {
			user.setHeader("");
		} else if (Character.isDigit(headerName.charAt(0))) {
			user.setHeader("#");
		} else {
			user.setHeader(HanziToPinyin.getInstance()
					.get(headerName.substring(0, 1)).get(0).target
					.substring(0, 1).toUpperCase());
			char header = user.getHeader().toLowerCase().charAt(0);
			if (header < 'a' || header > 'z') {
				user.setHeader("#");
			}
		}
	}
	// =========================================环信登陆==========================
}
