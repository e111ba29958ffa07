/*
 * Application subclass that starts the map, location, chat and image-loading libraries once per
 * process, and keeps the signed-in user's session data in static fields. onCreate stores the
 * instance and context before the chat helper is initialised with them. A nested LocationListener
 * writes each location fix into the latitude and longitude fields and rebroadcasts it. Other code
 * reads and writes the session through static getters and setters, and reaches chat account data
 * through the shared chatHelper. startKeepAlive and onTerminate start and stop KeepAliveService,
 * each checking its static instance first.
 */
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
import com.android.lovegolf.untils.HttpResponseHelper;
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

	/**
	 * Instance field rather than static, so it is read through getInstance().
	 */
	public final String usernameKey = "username";
	private static LoveGolfApplication instance;
	/**
	 * Coordinates are kept as strings produced by String.valueOf in LocationListener; for example,
	 * 31.2304 is stored as "31.2304".
	 */
	private static String latitude;
	private static String longitude;
	private static String id;
	private static String name;
	private static String right;
	private static String token;
	private static String tel;
	private static String head;
	private static String role;
	private static String balance;
	private static String love;
	/**
	 * nation, code, sessionId, signature, accessKey, picture and score are public as well as
	 * having accessors, so code can change them without going through the setters.
	 */
	public static String nation;
	public static String code;
	private static String gid;
	public static String sessionId;
	private static double scale;
	private static String distance;
	public static byte[] signature;
	private static AppListener listener = null;
	private static String hxlt;
	public static String accessKey;
	public static String picture;
	public static String score;
	private static String everytx;
	private static String city;
	private static String startDate;
	private static String endDate;
	
	
	
	/**
	 * Starts as the empty string, unlike the other fields, so getUserNick returns "" rather than
	 * null before it is set.
	 */
	private static String userNick = "";

	public LocationClient locationClient;
	public LocationListener locationListener;
	private double ratio = 1.0;
	public Vibrator vibrator;
	/**
	 * Assigned in onCreate and null until then.
	 */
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
		// Registers LocationListener on the client, so each location fix the client delivers
		// arrives at onReceiveLocation.
		locationClient.registerLocationListener(locationListener);
		vibrator = (Vibrator) getApplicationContext().getSystemService(
				Context.VIBRATOR_SERVICE);
		
		// context and instance are assigned here, before chatHelper.onInit(context) below, which
		// would otherwise receive null.
		context = this;
		instance = this;
		// Installs an app-wide default callback for HttpResponseHelper, built on this Application.
		HttpResponseHelper.defaultCallback = new HttpResponseHelper.ResponseCallback(this);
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
		// Bitmaps kept in memory are limited to 480x800. Three loader threads run at NORM_PRIORITY
		// - 2 = 5 - 2 = 3. The disk cache is capped at 150 * 1024 * 1024 = 157,286,400 bytes and
		// 100 files.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext())
				 .defaultDisplayImageOptions(options).memoryCacheExtraOptions(480, 800).threadPoolSize(3)
				 .threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
				 .discCacheSize(150 * 1024 * 1024) // 150 Mb
				 .discCacheFileCount(100).writeDebugLogs().build();
		ImageLoader.getInstance().init(configuration);
		
		// 获取当前进程名
		String processName = getProcessName(android.os.Process.myPid());
		// EMChat is initialised here only when this process's name equals com.easemob.chatuidemo,
		// ignoring case; a null name from getProcessName skips the branch.
		if (processName != null && processName.equalsIgnoreCase("com.easemob.chatuidemo")) {
			//初始化环信SDK
			EMChat.getInstance().init(context);
			EMChat.getInstance().setDebugMode(false);
		}
	}

	@Override
	public void onTerminate()
	{
		// Stops KeepAliveService only while its static instance is non-null.
		if (KeepAliveService.getInstance() != null)
		{
			stopService(new Intent(this, KeepAliveService.class));
		}
		instance = null;
		super.onTerminate();
	}

	public void startKeepAlive()
	{
		// The start is skipped while the service's static instance is non-null, so repeated calls
		// issue only one startService while it runs.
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

	public static String getId() {
		return id;
	}

	public static void setId(String id) {
		LoveGolfApplication.id = id;
	}

	public static String getName() {
		return name;
	}

	public static void setName(String name) {
		LoveGolfApplication.name = name;
	}

	public static String getToken() {
		return token;
	}

	public static void setToken(String token) {
		LoveGolfApplication.token = token;
	}

	public static String getTel() {
		return tel;
	}

	public static void setTel(String tel) {
		LoveGolfApplication.tel = tel;
	}

	public static String getHead() {
		return head;
	}

	public static void setHead(String head) {
		LoveGolfApplication.head = head;
	}

	public static String getRole() {
		return role;
	}

	public static void setRole(String role) {
		LoveGolfApplication.role = role;
	}

	public static String getCity() {
		return city;
	}

	public static void setCity(String city) {
		LoveGolfApplication.city = city;
	}

	public static String getStartDate() {
		return startDate;
	}

	public static void setStartDate(String startDate) {
		LoveGolfApplication.startDate = startDate;
	}

	public static String getEndDate() {
		return endDate;
	}

	public static void setEndDate(String endDate) {
		LoveGolfApplication.endDate = endDate;
	}

	public static String getRight() {
		return right;
	}

	public static void setRight(String right) {
		LoveGolfApplication.right = right;
	}

	public static LoveGolfApplication getInstance()
	{
		// Returns null before onCreate and after onTerminate.
		return instance;
	}
	
	public static String getBalance() {
		return balance;
	}

	public static void setBalance(String balance) {
		LoveGolfApplication.balance = balance;
	}

	public static String getLove() {
		return love;
	}

	public static void setLove(String love) {
		LoveGolfApplication.love = love;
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

	public static String getUserNick() {
		return userNick;
	}

	public static void setUserNick(String userNick) {
		LoveGolfApplication.userNick = userNick;
	}

	public static String getGid() {
		return gid;
	}

	public static void setGid(String gid) {
		LoveGolfApplication.gid = gid;
	}

	public static String getSessionId() {
		return sessionId;
	}

	public static void setSessionId(String sessionId) {
		LoveGolfApplication.sessionId = sessionId;
	}

	public static String getDistance() {
		return distance;
	}

	public static void setDistance(String distance) {
		LoveGolfApplication.distance = distance;
	}

	public static String getHxlt() {
		return hxlt;
	}

	public static void setHxlt(String hxlt) {
		LoveGolfApplication.hxlt = hxlt;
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


	public static String getEverytx() {
		return everytx;
	}

	public static void setEverytx(String everytx) {
		LoveGolfApplication.everytx = everytx;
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
			// Stores the fix in the static fields first, then sends two broadcasts with the same
			// BAIDU_LOCATION action: one carries SplashActivity's extra keys, the other
			// ChatActivity's. Receivers using either key set get the coordinates. sendBroadcast is
			// the enclosing Application's.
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
	/**
	 * Scans the running processes for the given pid and returns that process's name, or null when
	 * nothing matches. For the matching entry it also looks up application info under the process
	 * name; if that lookup throws, the entry is skipped and the scan continues. Example: a default
	 * process named after its package, such as com.example, passes; a process named
	 * com.example:remote has no package of that name, so the lookup throws.
	 */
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
