package com.android.lovegolf.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Vibrator;

import com.android.lovegolf.service.KeepAliveService;
import com.android.lovegolf.ui.R;
import com.android.lovegolf.ui.SplashActivity;
import com.android.lovegolf.untils.StoragePaths;
import com.androidquery.util.AQUtility;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.domain.User;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import events.AppListener;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LoveGolfApplication extends Application
{

	public final String usernameKey = "username";
	private static LoveGolfApplication instance;
	public static String latitude;
	public static String longitude;
	public static String userId;
	public static String userName;
	public static String nickname;
	public static String token;
	public static String phone;
	public static String avatarUrl;
	public static String email;
	public static String sex;
	public static String birthday;
	public static String nation;
	public static String code;
	public static String version;
	public static String deviceId;
	public static String sessionId;
	private static double scale;
	public static String address;
	public static byte[] signature;
	private static AppListener listener = null;
	public static String openId;
	public static String accessKey;
	public static String picture;
	public static String score;
	public static String level;
	public static String city;
	public static String remark;
	
	
	
	public static String defaultValue = "";

	public LocationClient locationClient;
	public LocationListener locationListener;
	private double ratio = 1.0;
	public Vibrator vibrator;
	public static Context context;

	public static double getScale() {
		return scale;
	}

	public static void setScale(double scale) {
		LoveGolfApplication.scale = scale;
	}

	public static byte[] getSignature() {
		return signature;
	}

	public static void setSignature(byte[] signature) {
		LoveGolfApplication.signature = signature;
	}
	
	public static AppListener getListener() {
		return listener;
	}

	public static void setListener(AppListener listener) {
		LoveGolfApplication.listener = listener;
	}

	@Override
	public void onCreate()
	{
		// 初始化百度地图sdk
		super.onCreate();
		SDKInitializer.initialize(getApplicationContext());
		locationClient = new LocationClient(this.getApplicationContext());
		locationListener = new LocationListener();
		locationClient.registerLocationListener(locationListener);
		vibrator = (Vibrator) getApplicationContext().getSystemService(
				Context.VIBRATOR_SERVICE);
		
		context = this;
		instance = this;
		//初始化环信SDK
		chatHelper.onInit(context);
		
		
		//AQuery配置
		AQUtility.setDebug(false);
		AQUtility.setCacheDir(new File(StoragePaths.cacheDir));
		
		//ImageLoader配置
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.empty_photo)
				 .showImageOnFail(R.drawable.empty_photo)						// 加载失败
				 .cacheInMemory(true)
				 .cacheOnDisc(true).build();
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext())
				 .defaultDisplayImageOptions(options).memoryCacheExtraOptions(480, 800).threadPoolSize(3)
				 .threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
				 .discCacheSize(150 * 1024 * 1024) // 150 Mb
				 .discCacheFileCount(100).writeDebugLogs().build();
		ImageLoader.getInstance().init(configuration);
		
		// 获取当前进程名
		String processName = getProcessName(android.os.Process.myPid());
		if (processName != null && processName.equalsIgnoreCase("com.easemob.chatuidemo")) {
			//初始化环信SDK
			EMChat.getInstance().init(context);
			EMChat.getInstance().setDebugMode(false);
		}
	}

	@Override
	public void onTerminate()
	{
		if (KeepAliveService.getInstance() != null)
		{
			stopService(new Intent(this, KeepAliveService.class));
		}
		instance = null;
		super.onTerminate();
	}

	public void startKeepAlive()
	{
		if (KeepAliveService.getInstance() == null)
		{
			Intent intent = new Intent(this, KeepAliveService.class);
			startService(intent);
		}
	}

	public static String getLatitude() {
		return latitude;
	}

	public static void setLatitude(String latitude) {
		LoveGolfApplication.latitude = latitude;
	}

	public static String getLongitude() {
		return longitude;
	}

	public static void setLongitude(String longitude) {
		LoveGolfApplication.longitude = longitude;
	}

	public static String getUserId() {
		return userId;
	}

	public static void setUserId(String id) {
		LoveGolfApplication.userId = id;
	}

	public static String getUserName() {
		return userName;
	}

	public static void setUserName(String userName) {
		LoveGolfApplication.userName = userName;
	}

	public static String getToken() {
		return token;
	}

	public static void setToken(String token) {
		LoveGolfApplication.token = token;
	}

	public static String getPhone() {
		return phone;
	}

	public static void setPhone(String phone) {
		LoveGolfApplication.phone = phone;
	}

	public static String getAvatarUrl() {
		return avatarUrl;
	}

	public static void setAvatarUrl(String avatarUrl) {
		LoveGolfApplication.avatarUrl = avatarUrl;
	}

	public static String getEmail() {
		return email;
	}

	public static void setEmail(String email) {
		LoveGolfApplication.email = email;
	}

	public static String getCity() {
		return city;
	}

	public static void setCity(String city) {
		LoveGolfApplication.city = city;
	}

	public static String getRemark() {
		return remark;
	}

	public static void setRemark(String remark) {
		LoveGolfApplication.remark = remark;
	}

	public static String getNickname() {
		return nickname;
	}

	public static void setNickname(String nickname) {
		LoveGolfApplication.nickname = nickname;
	}

	public static LoveGolfApplication getInstance()
	{
		return instance;
	}
	
	public static String getSex() {
		return sex;
	}

	public static void setSex(String sex) {
		LoveGolfApplication.sex = sex;
	}

	public static String getBirthday() {
		return birthday;
	}

	public static void setBirthday(String birthday) {
		LoveGolfApplication.birthday = birthday;
	}

	public static String getNation() {
		return nation;
	}

	public static void setNation(String nation) {
		LoveGolfApplication.nation = nation;
	}

	public static String getCode() {
		return code;
	}

	public static void setCode(String code) {
		LoveGolfApplication.code = code;
	}

	public static String getVersion() {
		return version;
	}

	public static void setVersion(String version) {
		LoveGolfApplication.version = version;
	}

	public static String getDeviceId() {
		return deviceId;
	}

	public static void setDeviceId(String deviceId) {
		LoveGolfApplication.deviceId = deviceId;
	}

	public static String getSessionId() {
		return sessionId;
	}

	public static void setSessionId(String sessionId) {
		LoveGolfApplication.sessionId = sessionId;
	}

	public static String getAddress() {
		return address;
	}

	public static void setAddress(String address) {
		LoveGolfApplication.address = address;
	}

	public static String getOpenId() {
		return openId;
	}

	public static void setOpenId(String openId) {
		LoveGolfApplication.openId = openId;
	}

	public static String getAccessKey() {
		return accessKey;
	}

	public static void setAccessKey(String accessKey) {
		LoveGolfApplication.accessKey = accessKey;
	}

	public static String getPicture() {
		return picture;
	}

	public static void setPicture(String picture) {
		LoveGolfApplication.picture = picture;
	}

	public static String getScore() {
		return score;
	}

	public static void setScore(String score) {
		LoveGolfApplication.score = score;
	}


	public static String getLevel() {
		return level;
	}

	public static void setLevel(String level) {
		LoveGolfApplication.level = level;
	}

	/**
	 * 环信相关变量与方法
	 */
	public static DemoHXSDKHelper chatHelper = new DemoHXSDKHelper();
	
	
	public Map<String, User> getContactList() {
		return chatHelper.getContactList();
	}
	
	public void setContactList(Map<String, User> contactList) {
		chatHelper.setContactList(contactList);
	}
	
	public String getHxId() {
		return chatHelper.getHXId();
	}

	public String getPassword() {
		return chatHelper.getPassword();
	}

	public void setHxId(String hxId) {
		chatHelper.setHXId(hxId);
	}

	public void setPassword(String password) {
		chatHelper.setPassword(password);
	}
	
	/**
	 * 退出登录
	 */
	public void logout(final EMCallBack callback) {
		chatHelper.logout(callback);
	}

	public class LocationListener implements BDLocationListener
	{

		@Override
		public void onReceiveLocation(BDLocation location)
		{
			setLatitude(String.valueOf(location.getLatitude()));
			setLongitude(String.valueOf(location.getLongitude()));
			// 向启动界面所在的Activity发送一个广播，使地址变更
			Intent intent = new Intent();
			intent.putExtra(SplashActivity.LATITUDE_EXTRA,
					String.valueOf(location.getLatitude()));
			intent.putExtra(SplashActivity.LONGITUDE_EXTRA,
					String.valueOf(location.getLongitude()));
			intent.setAction("com.android.lovegolf.action.BAIDU_LOCATION");
			sendBroadcast(intent);
			
			Intent chatIntent = new Intent();
			chatIntent.putExtra(ChatActivity.LATITUDE,
					String.valueOf(location.getLatitude()));
			chatIntent.putExtra(ChatActivity.LONGITUDE,
					String.valueOf(location.getLongitude()));
			chatIntent.setAction("com.android.lovegolf.action.BAIDU_LOCATION");
			sendBroadcast(chatIntent);
		}

	}
	private String getProcessName(int pid) {
		ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		PackageManager pm = this.getPackageManager();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
			try {
				if (info.pid == pid) {
					// 取不到应用信息的进程会抛出异常并被跳过
					pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
					return info.processName;
				}
			} catch (Exception e) {
			}
		}
		return null;
	}



}
