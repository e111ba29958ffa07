/*
 * Launch screen that starts location, waits one second via SplashStepTask, then drives the city
 * lookup, auto login with saved credentials and chat setup. initData must run before
 * loadUserSession, because it fills the latitude and longitude that login sends. login and
 * startContactSync start background tasks. syncContacts fills the contact list held by the
 * application and by the local database.
 */
package com.android.lovegolf.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import app.endpoints.ApiEndpoints;
import com.android.lovegolf.base.LoveGolfApplication;
import com.androidquery.AQuery;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 启动页：定位、获取城市，有保存的账号时自动登录，新版本首次启动进入引导页，否则进入主页
 */
public class SplashActivity extends Activity {
	public static final String LATITUDE_EXTRA = "latitude";
	public static final String LONGITUDE_EXTRA = "longitude";

	SharedPreferences settings;
	String latitude;
	String longitude;
	boolean newVersion;
	private AQuery aQuery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		aQuery = new AQuery(this);
		settings = getSharedPreferences("setting", MODE_PRIVATE);
		// 本版本第一次启动时显示引导页
		SharedPreferences versionPrefs = getSharedPreferences("version", MODE_PRIVATE);
		// Stays 0 if the package lookup fails.
		int versionCode = 0;
		try {
			versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// The stored default of -1 makes the first install count as new; the current code is saved
		// at once, so the next launch is not new.
		newVersion = versionPrefs.getInt("version_code", -1) != versionCode;
		versionPrefs.edit().putInt("version_code", versionCode).commit();
		LoveGolfApplication.getInstance().locationClient.start();
		new Handler().postDelayed(new SplashStepTask(this), 1000L);
	}

	/**
	 * 按定位获取城市
	 */
	void initData() {
		latitude = LoveGolfApplication.getLatitude();
		longitude = LoveGolfApplication.getLongitude();
		Map<String, String> params = new HashMap<String, String>();
		params.put("lat", latitude);
		params.put("lng", longitude);
		aQuery.ajax(ApiEndpoints.GET_CITY, params, String.class, new SplashCityCallback(this));
	}

	/**
	 * 用保存的手机号和密码自动登录
	 */
	void loadUserSession() {
		Map<String, String> params = new HashMap<String, String>();
		// Missing saved values are sent as null.
		params.put("tel", settings.getString("user_phone", null));
		params.put("password", settings.getString("user_pwd", null));
		params.put("lat", latitude);
		params.put("lng", longitude);
		aQuery.ajax(ApiEndpoints.LOGIN, params, String.class, new ClubInfoCallback4(this));
	}

	// 环信登录
	void login() {
		EMChatManager.getInstance().login(LoveGolfApplication.getTel(), "123456", new SplashChatLoginCallback(this));
		// Group joining starts on its own thread right away, without waiting for the chat login
		// callback.
		new Thread(new JoinGroupTask2(this)).start();
	}

	void startContactSync() {
		new Thread(new ChatLoginTask3(this)).start();
	}

	void loadContacts() throws EaseMobException {
		syncContacts(this);
	}

	/**
	 * 加载联系人、黑名单和群聊列表
	 */
	static void syncContacts(Context context) throws EaseMobException {
		Map<String, User> userlist = new HashMap<String, User>();
		for (String username : EMContactManager.getInstance().getContactUserNames()) {
			User user = new User();
			user.setUsername(username);
			userlist.put(username, user);
		}
		User newFriends = new User();
		newFriends.setUsername("item_new_friends");
		newFriends.setNick(context.getString(R.string.Application_and_notify));
		// The two synthetic entries are put after the real contacts, so a contact with either name
		// is replaced.
		userlist.put("item_new_friends", newFriends);
		User groupUser = new User();
		groupUser.setUsername("item_groups");
		groupUser.setNick(context.getString(R.string.group_chat));
		groupUser.setHeader("");
		userlist.put("item_groups", groupUser);
		// The same map goes to the application and, as a list, to UserDao.
		LoveGolfApplication.getInstance().setContactList(userlist);
		new UserDao(context).saveContactList(new ArrayList<User>(userlist.values()));
		// The blacklist and groups are fetched after contacts; an EaseMobException from any step
		// skips the rest and reaches the caller.
		List<String> blackList = EMContactManager.getInstance().getBlackListUsernamesFromServer();
		EMContactManager.getInstance().saveBlackList(blackList);
		EMGroupManager.getInstance().getGroupsFromServer();
	}
}
