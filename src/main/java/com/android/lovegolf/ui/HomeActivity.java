package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.UserGolf;
import com.android.lovegolf.untils.BitmapUtils;
import com.android.lovegolf.untils.NewVersionDialog;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudManager;
import com.baidu.mapapi.cloud.CloudPoiInfo;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.activity.Main2Activity;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, OnClickListener,CloudListener,EMEventListener {
	private static final String TAG =HomeActivity.class.getSimpleName();
	private AQuery aQuery;
	private LoadingDialog loadingDialog;
	private LinearLayout searchLayout,courseLayout,memberLayout,heightLayout,photoLayout;
	private SharedPreferences settingPrefs,chatPrefs;
	String scope;
	private String userName;
	private String groupId,chatId,chatName;
	TextView pyTextView, pyqTextView,numView,unreadBadge,unreadBadge1,unreadBadge2;
	private ImageView backImage;
	private TextView titleText;
	private String[] pickerItems;
	public static final int REQUEST_CAMERA = 1;
	public static final int REQUEST_GALLERY = 2;
	private Uri imageUri;
	private MyLocationConfiguration.LocationMode locationMode;
	SwipeRefreshLayout refreshLayout;
	List<UserGolf> userGolfs;
	BitmapDescriptor locationIcon;
	LocationClient locationClient;
	private MapView mapView;
	private BaiduMap baiduMap;
	private LinearLayout nearLayout,inviteLayout,teamLayout,friendCircleLayout,dynamicLayout;
	private static final int LOCATE_OFF = 0;
	private static final int LOCATE_ON = 1;
	public MyLocationListener locationListener = new MyLocationListener();
	boolean firstLocate = true;
	private boolean friendCirclePending = false;
	String userTel;
	List<CloudPoiInfo> poiList  = new ArrayList<CloudPoiInfo>();
	Handler handler = new HomeHandler(this);;
	@Override
	protected void initLayout() {

	}

	@Override
	protected void initViews() {
		super.initViews();
		setContentView(R.layout.activity_home);
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		backImage = (ImageView) findViewById(R.id.iv_back);
		backImage.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText(R.string.home_tv_one);
		numView = (TextView) findViewById(R.id.tv_num);
		nearLayout = (LinearLayout) findViewById(R.id.ll_qy);
		inviteLayout = (LinearLayout) findViewById(R.id.ll_yq);
		teamLayout = (LinearLayout) findViewById(R.id.ll_qd);
		friendCircleLayout = (LinearLayout) findViewById(R.id.ll_pyq);
		dynamicLayout = (LinearLayout) findViewById(R.id.ll_dt);
		searchLayout = (LinearLayout) findViewById(R.id.ll_ss);
		courseLayout = (LinearLayout) findViewById(R.id.ll_cd);
		memberLayout = (LinearLayout) findViewById(R.id.ll_hy);
		heightLayout = (LinearLayout) findViewById(R.id.ll_height);
		pyTextView = (TextView) findViewById(R.id.tv_py);
		pyqTextView = (TextView) findViewById(R.id.tv_pyq);
		photoLayout = (LinearLayout) findViewById(R.id.ll_pz);
		unreadBadge = (TextView) findViewById(R.id.unread_msg_number);
		unreadBadge1 = (TextView) findViewById(R.id.unread_msg_number1);
		unreadBadge2 = (TextView) findViewById(R.id.unread_msg_number2);
		photoLayout.setOnClickListener(this);
		courseLayout.setOnClickListener(this);
		dynamicLayout.setOnClickListener(this);
		memberLayout.setOnClickListener(this);
		friendCircleLayout.setOnClickListener(this);
		teamLayout.setOnClickListener(this);
		nearLayout.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		inviteLayout.setOnClickListener(this);
		userTel =LoveGolfApplication.getTel();
			
		settingPrefs = getSharedPreferences("settting", MODE_PRIVATE);
		scope = settingPrefs.getString("scope", null);
		if(LoveGolfApplication.getDistance() == null){
			scope ="80";
		}else{
			
			scope =LoveGolfApplication.getDistance();
		
		}
		chatPrefs = getSharedPreferences("chat", MODE_PRIVATE);
		chatId = chatPrefs.getString("chat_id", null);
		chatName = chatPrefs.getString("chat_name", null);
		userName = chatPrefs.getString("user_name", null);
		groupId =LoveGolfApplication.getHxlt();
		CloudManager.getInstance().init(HomeActivity.this);
		mapView = (MapView) findViewById(R.id.bmapView);
		heightLayout
				.getLayoutParams().height =(int) (MainActivity.screenHeight/2.5);
		baiduMap = mapView.getMap();
		mapView.removeViewAt(1);
		baiduMap.setMyLocationEnabled(true);
		// 初始化定位
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		  LocationClientOption option  = new LocationClientOption();

		 option.setOpenGps(true); // 打开gps        
           option.setCoorType("bd09ll");     // 设置坐标类型           
           option.setScanSpan(2000000);      // 设置发起定位请求的间隔时间          
           locationClient.setLocOption(option);
		locationClient.start();
		new Thread(new  NearbySearchTask(this)).start();
		baiduMap.setOnMapClickListener( new MapClickListener(this));
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		if (getUnreadCount() > 0) {
			unreadBadge.setVisibility(View.VISIBLE);
			unreadBadge.setText(String.valueOf(getUnreadCount()));
		} else {
			unreadBadge.setVisibility(View.GONE);
		}
		for (EMConversation conversation : EMChatManager.getInstance()
				.getAllConversations().values()) {
			if (conversation.getType() == EMConversationType.GroupChat) {
				if (conversation.getUserName().equals(LoveGolfApplication.getHxlt())) {
					if (conversation.getUnreadMsgCount() > 0) {
						unreadBadge1.setText(String.valueOf(conversation
								.getUnreadMsgCount()));
						unreadBadge1.setVisibility(View.VISIBLE);
					} else {
						unreadBadge1.setVisibility(View.GONE);
					}
				}
			}

		}
		loadIndexNum();
		EMChat.getInstance().setAppInited();
		registerAction("com.android.lovegolf.action.EXTRA_DATA");
		registerAction("com.android.lovegolf.action.ACTION_CHAT");
		registerAction("com.android.lovegolf.action.ACTION_UNREAD");
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

	}
	@Override
	public void onRefresh() {

		new Handler().postDelayed(new RefreshCompleteTask(this), 2000);

	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
			initData();
			chatPrefs = getSharedPreferences("chat", MODE_PRIVATE);
			chatId = chatPrefs.getString("chat_id", null);
			chatName = chatPrefs.getString("chat_name", null);
			userName = chatPrefs.getString("user_name", null);
			userTel = LoveGolfApplication.getTel();
			if(LoveGolfApplication.getToken() !=null){
				login();
			}
			
		} else if ("com.android.lovegolf.action.ACTION_CHAT".equals(intent.getAction())) {
			if (getUnreadCount() > 0) {
				unreadBadge.setVisibility(View.VISIBLE);
				unreadBadge.setText(String.valueOf(getUnreadCount()));
			} else {
				unreadBadge.setVisibility(View.GONE);
			}
			for (EMConversation conversation : EMChatManager.getInstance()
					.getAllConversations().values()) {
				if (conversation.getType() == EMConversationType.GroupChat) {
					if (conversation.getUserName().equals(LoveGolfApplication.getHxlt())) {
						if (conversation.getUnreadMsgCount() > 0) {
							unreadBadge1.setText(String.valueOf(conversation
									.getUnreadMsgCount()));
							unreadBadge1.setVisibility(View.VISIBLE);
						} else {
							unreadBadge1.setVisibility(View.GONE);
						}
					}
				}

			}
		} else if ("com.android.lovegolf.action.ACTION_UNREAD".equals(intent.getAction())) {
		loadIndexNum();
		}
	}

	// 统计群聊未读消息数
	public int getUnreadCount() {
		int unreadCount = 0;
		EMChatManager.getInstance().getUnreadMsgsCount();
		for (EMConversation conversation : EMChatManager.getInstance()
				.getAllConversations().values()) {
			if (conversation.isGroup()) {
				unreadCount += conversation.getUnreadMsgCount();
			}

		}
		return unreadCount;
	}

	private void login() {
			EMChatManager.getInstance().login(userTel, "123456", new ChatLoginCallback2(this));
			new Thread(new JoinGroupTask(this)).start();
			loadHxClubs();
	}

	private void loadIndexNum() {
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mid", LoveGolfApplication.getGid());
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.INDEX_NUM,
				params, String.class, new AdorderCountCallback(this));
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id",  LoveGolfApplication.getId());
		params.put("lat", LoveGolfApplication.getLatitude());
		params.put("lng", LoveGolfApplication.getLongitude());
		params.put("redius", scope);
		aQuery.ajax(ApiEndpoints.CLUB_INDEX, params, String.class,
				new ClubIndexCallback(this));
		if(LoveGolfApplication.getToken() !=null){
			if(LoveGolfApplication.getRole().equals("2")){
				photoLayout.setVisibility(View.GONE);
			}else{
				photoLayout.setVisibility(View.VISIBLE);
			}
		}
		
	}

		private void loadHxClubs() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", LoveGolfApplication.getGid());
		params.put("redius", LoveGolfApplication.getDistance());
		params.put("token",  LoveGolfApplication.getToken());
		params.put("lat", LoveGolfApplication.getLatitude());
		params.put("lng", LoveGolfApplication.getLongitude());
		params.put("tel", LoveGolfApplication.getTel());
		aQuery.ajax(ApiEndpoints.ALL_HX, params, String.class,
				new UserListCallback(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			Intent backIntent = new Intent();
			backIntent.setAction("com.android.lovegolf.action.EXTRA_DATA");
			sendBroadcast(backIntent);
			finish();
			break;
			
		case R.id.ll_qy:
			if(LoveGolfApplication.getToken() !=null){
				
				startActivity(new Intent(this, NearMemberActivity.class));
			}else{
				NewVersionDialog.showNewVersionDialog(this);
			}
			
			break;
		case R.id.ll_yq://群聊
			if(LoveGolfApplication.getToken() !=null){
				if (groupId != null) {
					Intent intent = new Intent(this, ChatActivity.class);
					intent.putExtra("chatType", 2);
					intent.putExtra("groupId", LoveGolfApplication.getHxlt());
					startActivityForResult(intent, 0);
				}
				
			}else{
				NewVersionDialog.showNewVersionDialog(this);
			}
			
			break;
		case R.id.ll_qd:
			if(LoveGolfApplication.getToken() !=null){
				
				
				Intent intent = new Intent(this, MyTeamActivity.class);
				intent.putExtra("type", "1");
				startActivity(intent);
			}else{
				NewVersionDialog.showNewVersionDialog(this);
			}
			
			break;
		case R.id.ll_hy:
			if(LoveGolfApplication.getToken() !=null){
			showShareDialog();
			}else{
				
			
			
			NewVersionDialog.showNewVersionDialog(this);
			}
			break;
		case R.id.ll_ss:
			if(LoveGolfApplication.getToken() !=null){
			startActivity(new Intent(this, HomeEventActivity.class));
			
			}else{
				
			
			
			
			
			NewVersionDialog.showNewVersionDialog(this);
			}
			break;
		case R.id.ll_pyq:
			if(friendCirclePending){
			initViews();
			}
			if(LoveGolfApplication.getToken() !=null){
				LoveGolfApplication.setPicture("1");
			
			startActivity(new Intent(this, Main2Activity.class));
			
			}else{
				friendCirclePending = true;
			
			
			
			NewVersionDialog.showNewVersionDialog(this);
			}
			break;
	
		case R.id.ll_dt:
			startActivity(new Intent(this, DynamicActivity.class));
			break;
			
		case R.id.ll_cd://场地
				if(LoveGolfApplication.getToken() !=null){
				startActivity(new Intent(this, AlmostListActivity.class));
				}else{
					
				
				
				
				NewVersionDialog.showNewVersionDialog(this);
				}
			
			break;
		case R.id.ll_pz:
			if(LoveGolfApplication.getToken() !=null){
				showPhotoDialog();
			}else{
				
			
			
			
			NewVersionDialog.showNewVersionDialog(this);
			}
			
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
			sendBroadcast(intent);
			finish();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		
		return handled;
	}

	private void showShareDialog() {
		AvatarDownloadThread2 task = new AvatarDownloadThread2(HomeActivity.this);
		task.start();
		ShareSDK.initSDK(HomeActivity.this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// 标题
		oks.setTitle("爱心高尔夫邀请注册啦！优惠多多，活动多多。邀请号:"
				+ LoveGolfApplication.getTel() + "下载地址:" + ApiEndpoints.DOWNLOAD_PAGE);
		// 标题的网络链接
		oks.setTitleUrl(ApiEndpoints.DOWNLOAD_PAGE);
		// 分享文本
		oks.setText("爱心高尔夫邀请注册啦！优惠多多，活动多多。邀请号:"
				+ LoveGolfApplication.getTel() + "下载地址:" + ApiEndpoints.DOWNLOAD_PAGE);
		// 图片的本地路径
		oks.setImagePath((Environment.getExternalStorageDirectory())
				+ "/lovegolf.jpg");
		// 图片的网络路径
		oks.setImageUrl(ApiEndpoints.LAUNCHER_ICON);
		// 分享链接
		oks.setUrl(ApiEndpoints.DOWNLOAD_PAGE);
		// 对分享内容的评论
		oks.setComment("爱心高尔夫邀请注册啦！优惠多多，活动多多。邀请号:"
				+ LoveGolfApplication.getTel());
		// 分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// 分享此内容的网站地址
		oks.setSiteUrl(ApiEndpoints.DOWNLOAD_PAGE);
		oks.show(HomeActivity.this);
	}

	public static void copyStream(InputStream input,
			File file) throws Exception {
		try (input; FileOutputStream output = new FileOutputStream(
				file)) {
			byte[] buffer = new byte[1024];
			while (true) {
				int read = input.read(buffer);
				if (read == -1)
					break;
				output.write(buffer, 0, read);
			}
		}
	}

	final void syncInBackground() {

		new Thread(new EaseLoginRunnable(this)).start();
	}

	final void syncContactList() throws EaseMobException {
		List<String> usernames = EMContactManager.getInstance()
				.getContactUserNames();
		EMLog.d("roster", "contacts size: " + usernames.size());
		Map<String, User> userlist = new HashMap<String, User>();
		for (String username : usernames) {
			User user = new User();
			user.setUsername(username);
			setUserHeader(username, user);
			userlist.put(username, user);
		}
		// 添加"申请与通知"，固定id为"item_new_friends"
		User newFriendsUser = new User();
		newFriendsUser.setUsername("item_new_friends");
		newFriendsUser.setNick(getResources().getString(
				R.string.Application_and_notify));
		userlist.put("item_new_friends", newFriendsUser);
		// 添加"群聊"，固定id为"item_groups"
		User groupUser = new User();
		String strGroup = getResources().getString(R.string.group_chat);
		groupUser.setUsername("item_groups");
		groupUser.setNick(strGroup);
		groupUser.setHeader("");
		userlist.put("item_groups", groupUser);

		// 存入内存
		LoveGolfApplication.getInstance().setContactList(userlist);
		System.out.println("----------------" + userlist.values().toString());
		// 存入db
		UserDao dao = new UserDao(this);
		List<User> users = new ArrayList<User>(userlist.values());
		dao.saveContactList(users);

		// 获取黑名单列表
		List<String> blackList = EMContactManager.getInstance()
				.getBlackListUsernamesFromServer();
		// 保存黑名单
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
	protected void setUserHeader(String username, User user) {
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
					.get(headerName.substring(0, 1)).get(0).target.substring(0,
					1).toUpperCase());
			char header = user.getHeader().toLowerCase().charAt(0);
			if (header < 'a' || header > 'z') {
				user.setHeader("#");
			}
		}
	}

	private void showPhotoDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String st = getResources().getString(R.string.pic_source);

		builder.setTitle(st);
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.setItems(new String[] {
				getResources().getString(R.string.take_photo),
				getResources().getString(R.string.photo_album) }, new HomeDialogClickListener(this));
		
		builder.create().show();
	}

	/**
	 * 拍照
	 */
	final void takePhoto() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			ContentValues values = new ContentValues();
			imageUri = this.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent, REQUEST_CAMERA);
		} else {
			Toast.makeText(
					getApplicationContext(),
					this.getBaseContext().getResources()
							.getString(R.string.take_sdk), Toast.LENGTH_SHORT)
					.show();
		}
	}

	/** 从图库获取图片 **/
	final void pickPhoto() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, REQUEST_GALLERY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		return super.onTouchEvent(motionEvent);
	}

	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			handlePickedImage(reqCode, data);
		}
		super.onActivityResult(reqCode, resultCode, data);
	}

	/**
	 * 选择图片后进行的处理
	 * 
	 * @param requestCode
	 * @param data
	 */
	private void handlePickedImage(int requestCode, Intent data) {


		if (requestCode == REQUEST_GALLERY) {

			// 图库
			if (data == null) {
				Toast.makeText(
						getApplicationContext(),
						this.getBaseContext().getResources()
								.getString(R.string.take_picter),
						Toast.LENGTH_SHORT).show();
				return;
			}
			imageUri = data.getData();
			if (imageUri == null) {
				Toast.makeText(
						getApplicationContext(),
						this.getBaseContext().getResources()
								.getString(R.string.take_picter),
						Toast.LENGTH_SHORT).show();
				return;
			}
		}
		Bitmap bm = decodeUri(imageUri);
		if(bm != null && bm.getWidth() >1600){
			bm = BitmapUtils.compressBitmap(bm);
		}
		if(bm != null){
			uploadAvatar(bm,100);
		}
	}

	private Bitmap decodeUri(Uri selectedImage) {

		Bitmap bm = null;
		try (InputStream in = getContentResolver().openInputStream(selectedImage)) {
			bm = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return bm;
	}

	@SuppressLint("NewApi")
	public void uploadAvatar(Bitmap bm,int i) {

		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.JPEG, i, baos);
			byte[] b = baos.toByteArray();

			String avatar = Base64.encodeToString(b,
					Base64.NO_WRAP);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id",LoveGolfApplication.getId());
			params.put("tel", LoveGolfApplication.getTel());
			params.put("token", LoveGolfApplication.getToken());
			params.put("picstr", avatar);
			aQuery.progress(loadingDialog).ajax(ApiEndpoints.UPLOAD_MEMBER_AL,
					params, String.class, new ResponseToastCallback(this));

		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		mapView.onResume();
		refreshUnreadBadge();
		((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).pushActivity(this);
		// 注册新消息事件监听
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
		super.onResume();
	}
	@Override
	protected void onStop() {
		EMChatManager.getInstance().unregisterEventListener(this);
		((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).popActivity(this);
		super.onStop();
	}
	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
		case EventNewMessage:
			EMMessage message = (EMMessage) event.getData();
			
			HXSDKHelper.getInstance().getNotifier().onNewMsg(message);

			refreshMessageBadge();
			// 继续执行下一分支
		case EventOfflineMessage:
			refreshMessageBadge();
			break;

		default:
			break;
		}
	
}
	private void refreshMessageBadge() {
		runOnUiThread(new UnreadBadgeUpdater(this));
	}


	public void refreshUnreadBadge() {
		getUnreadCount();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 停止定位并关闭定位图层
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		CloudManager.getInstance().destroy();
	}

	@Override
	public void onGetDetailSearchResult(DetailSearchResult result, int err) {
		if (result != null) {
			if (result.poiInfo != null) {
				Toast.makeText(HomeActivity.this, result.poiInfo.title,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(HomeActivity.this, "status:" + result.status,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onGetSearchResult(CloudSearchResult result, int err) {
		if (result != null && result.poiList != null && result.poiList.size() > 0) {
			Log.d(TAG, "onGetSearchResult, result length: " + result.poiList.size());
			baiduMap.clear();
			BitmapDescriptor bdName = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcod);
			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			for (CloudPoiInfo info : result.poiList) {
				LatLng ll = new LatLng(info.latitude, info.longitude);
				TextOptions mTextOptions = new TextOptions()
				          .bgColor(Color.parseColor(getBaseContext().getResources().getString(R.color.golf_3a9a)))
				          .fontSize(30)
				          .fontColor(Color.parseColor(getBaseContext().getResources().getString(R.color.golf_white)))
				          .text(info.address)
				          .position(ll);
				baiduMap.addOverlay(mTextOptions);
				MarkerOptions ooNameA = new MarkerOptions().position(ll)
						.icon(bdName).zIndex(9).draggable(true);
				poiList.add(info);
				baiduMap.addOverlay(ooNameA);
				builder.include(ll);
			}
			MapStatusUpdate msUpdate =MapStatusUpdateFactory.newLatLngBounds(builder.build());
			baiduMap.animateMapStatus(msUpdate);
		}
	}

		public class MyLocationListener implements BDLocationListener {

			@Override
			public void onReceiveLocation(BDLocation location) {
				//map view 销毁后不在处理新接收的位置
				if (location == null || mapView == null) {
					return;
				}
				MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
						.direction(100).latitude(location.getLatitude())
						.longitude(location.getLongitude()).build();
				baiduMap.setMyLocationData(locData);
				if (firstLocate) {
					firstLocate = false;
					MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(),location.getLongitude()));
					
					baiduMap.animateMapStatus(msu);
				}
				
			}

			public void onLocationUpdate(BDLocation location) {
				
			}
		}

}
