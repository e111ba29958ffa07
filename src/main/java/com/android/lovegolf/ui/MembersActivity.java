/*
 * Member home screen: it loads the member's profile and order counts from the server, turns each
 * tappable row into a move to another screen, and offers a share dialog. Two requests go through
 * the same AQuery instance and loading dialog. initData posts id, tel and token to the member
 * index endpoint and hands the reply to ClubInfoCallback3. loadUnreadOrderNum posts the
 * order-count request and hands the reply to OrderCountCallback3. The fields clubInfo and orderNum
 * are read later by onClick when rows open detail screens, three broadcast actions registered in
 * initViews drive reloads or closing through handleBroadcast, and leaving the screen broadcasts
 * EXTRA_DATA.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.ClubInformation;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心
 * */
public class MembersActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
	/**
	 * Tappable rows; each one is found and bound to this activity in initViews, and onClick tells
	 * them apart by view id.
	 */
	private LinearLayout setLayout;
	private LinearLayout msgLayout;
	private LinearLayout wqdLayout;
	private LinearLayout whyLayout;
	private LinearLayout wxcLayout;
	private LinearLayout hysqLayout;
	private LinearLayout hyLayout;
	private LinearLayout balanceLayout;
	private LinearLayout wydLayout;
	private LinearLayout jlLayout;
	private LinearLayout ssLayout;
	private LinearLayout wxxLayout;
	/**
	 * 名称
	 * */
	private TextView titleText;
	TextView nameText;
	TextView announcementText;
	TextView loveText;

	TextView moneyText;
	TextView djText;
	TextView strText;

	/**
	 * 充值
	 * */
	private Button czButton;

	/**
	 * 未读订单
	 */
	TextView unreadMsgNumber;

	TextView unreadMsgNumber1;
	TextView unreadMsgNumber2;

	// 下拉刷新
	SwipeRefreshLayout swipeRefresh;

	// 加载图片
	AQuery aQuery;

	ImageView avatarImage;

	ImageView hxImage1;
	ImageView hxImage2;
	ImageView hxImage3;
	ImageView hxImage4;
	ImageView hxImage5;
	ImageView hxImage6;
	ImageView hxImage7;
	ImageView hxImage8;
	ImageView hxImage9;
	ImageView hxImage10;

	// 对话框
	private LoadingDialog loadingDialog;

	// 返回
	private ImageView backButton;

	// ClubInformation类
	ClubInformation clubInfo;

	/**
	 * Bitmap cached in initViews; the cast requires R.drawable.ic_qy to load as a BitmapDrawable,
	 * otherwise initViews throws ClassCastException.
	 */
	BitmapDrawable qyDrawable;

	// 数量统计
	SeenoreAdorderNum orderNum;

	/**
	 * Created when the activity object is constructed, so it exists before any lifecycle callback
	 * runs.
	 */
	Handler handler = new MembersMessageHandler(this);

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_members_account);
	}

	@Override
	protected void initViews() {
		super.initViews();
		// 显示对话框
		loadingDialog = new LoadingDialog(this);
		// This one AQuery instance serves both requests, so it and loadingDialog must be assigned
		// before loadUnreadOrderNum is called further down.
		aQuery = new AQuery(this);
		// 返回
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		// 标题
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText(R.string.account_title);
		// 头像
		avatarImage = (ImageView) findViewById(R.id.iv_image);
		// 名称
		nameText = (TextView) findViewById(R.id.tv_name);

		// 签名
		announcementText = (TextView) findViewById(R.id.tv_announcement);
		// 爱心
		loveText = (TextView) findViewById(R.id.tv_love);

		// 余额
		moneyText = (TextView) findViewById(R.id.tv_money);
		// 星级
		strText = (TextView) findViewById(R.id.tv_str);
		// 等级
		djText = (TextView) findViewById(R.id.tv_dj);

		msgLayout = (LinearLayout) findViewById(R.id.ll_msg);
		msgLayout.setOnClickListener(this);

		setLayout = (LinearLayout) findViewById(R.id.ll_set);
		setLayout.setOnClickListener(this);

		wqdLayout = (LinearLayout) findViewById(R.id.ll_wqd);
		wqdLayout.setOnClickListener(this);

		whyLayout = (LinearLayout) findViewById(R.id.ll_why);
		whyLayout.setOnClickListener(this);

		wxcLayout = (LinearLayout) findViewById(R.id.ll_wxc);
		wxcLayout.setOnClickListener(this);

		hysqLayout = (LinearLayout) findViewById(R.id.ll_hysq);
		hysqLayout.setOnClickListener(this);

		hyLayout = (LinearLayout) findViewById(R.id.ll_hy);
		hyLayout.setOnClickListener(this);

		balanceLayout = (LinearLayout) findViewById(R.id.ll_ye);
		balanceLayout.setOnClickListener(this);

		wydLayout = (LinearLayout) findViewById(R.id.ll_wyd);
		wydLayout.setOnClickListener(this);

		jlLayout = (LinearLayout) findViewById(R.id.ll_jl);
		jlLayout.setOnClickListener(this);

		ssLayout = (LinearLayout) findViewById(R.id.ll_ss);
		ssLayout.setOnClickListener(this);

		wxxLayout = (LinearLayout) findViewById(R.id.ll_wxx);
		wxxLayout.setOnClickListener(this);

		czButton = (Button) findViewById(R.id.btn_cz);
		czButton.setOnClickListener(this);

		unreadMsgNumber = (TextView) findViewById(R.id.unread_msg_number);
		unreadMsgNumber1 = (TextView) findViewById(R.id.unread_msg_number1);
		unreadMsgNumber2 = (TextView) findViewById(R.id.unread_msg_number2);

		qyDrawable = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_qy);

		// The order-count request starts during view setup, before the broadcast actions are
		// registered and before the list of images is looked up.
		loadUnreadOrderNum();

		// handleBroadcast reacts to these three actions: EXTRA_DATA reloads the profile,
		// ACTION_UNREAD reloads the order counts, and EXTRA_LOGIN closes the screen.
		registerAction("com.android.lovegolf.action.EXTRA_DATA");
		registerAction("com.android.lovegolf.action.ACTION_UNREAD");
		registerAction("com.android.lovegolf.action.EXTRA_LOGIN");

		hxImage1 = (ImageView) findViewById(R.id.iv_hx1);
		hxImage2 = (ImageView) findViewById(R.id.iv_hx2);
		hxImage3 = (ImageView) findViewById(R.id.iv_hx3);
		hxImage4 = (ImageView) findViewById(R.id.iv_hx4);
		hxImage5 = (ImageView) findViewById(R.id.iv_hx5);
		hxImage6 = (ImageView) findViewById(R.id.iv_hx6);
		hxImage7 = (ImageView) findViewById(R.id.iv_hx7);
		hxImage8 = (ImageView) findViewById(R.id.iv_hx8);
		hxImage9 = (ImageView) findViewById(R.id.iv_hx9);
		hxImage10 = (ImageView) findViewById(R.id.iv_hx10);

		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
	}

	// 刷新
	@Override
	public void onRefresh() {

		// A new Handler on the calling thread runs MembersRefreshTask after a fixed 2000 ms delay;
		// this method itself sends no request.
		Handler handler1 = new Handler();
		handler1.postDelayed(new MembersRefreshTask(this), 2000);
	}

	// Button
	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		case R.id.ll_set:
			intent = new Intent(this, SetActivity.class);
			startActivity(intent);
			break;

		case R.id.ll_wxx:
			intent = new Intent(this, MsgActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_why:
			intent = new Intent(this, HomeFriendsActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_jl:
			intent = new Intent(this, AlmostActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_ss:
			intent = new Intent(this, ComreCordActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_hysq:
			intent = new Intent(this, MemberJoinActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_hy:
			showShareDialog();
			break;
		case R.id.ll_ye:
			intent = new Intent(this, AplyActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_wqd:
			intent = new Intent(this, MyTeamActivity.class);

			// The type extra must be set because MyTeamActivity calls equals on it; with "2" its
			// button to NearTeamActivity stays hidden.
			intent.putExtra("type", "2");
			startActivity(intent);
			break;
		case R.id.ll_wxc:
			intent = new Intent(this, ClubPhotoActivity.class);
			intent.putExtra("ids", "2");
			startActivity(intent);
			break;
		case R.id.ll_wyd:
			intent = new Intent(this, OrderActivity.class);
			// orderNum can still be null if no count has been stored yet, in which case the order
			// screen opens without count extras; the cnt extra carries the value of getGnum.
			if (orderNum != null) {
				intent.putExtra("fnum", orderNum.getFnum());
				intent.putExtra("lnum", orderNum.getLnum());
				intent.putExtra("cnt", orderNum.getGnum());
			}
			startActivity(intent);
			break;
		case R.id.ll_msg:
			intent = new Intent(this, ClubInformationActivity.class);
			// clubInfo is serialized with fastjson, so the receiving screen gets it as a JSON
			// string together with type "1".
			intent.putExtra("data", JSON.toJSONString(clubInfo));
			intent.putExtra("type", "1");
			startActivity(intent);
			break;
		case R.id.btn_cz:
			intent = new Intent(this, AplyDetailsActivity.class);
			intent.putExtra("type", "1");
			startActivity(intent);
			break;
		// Broadcasting EXTRA_DATA before finishing lets screens listening for that action reload;
		// this activity registers the same action itself.
		case R.id.iv_back:
			intent = new Intent();
			intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
			sendBroadcast(intent);
			finish();
			break;
		default:
			break;
		}
	}

	// 退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Intent intent;
		// The hardware back key follows the same path as the back icon, and returning true keeps
		// the default back handling from running as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			intent = new Intent();
			intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
			sendBroadcast(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 加载数据
	@Override
	protected void initData() {
		super.initData();
		// 加载
		Map<String, Object> params = new HashMap<String, Object>();

		// The profile request identifies the member by id, tel and token taken from the
		// application object.
		params.put("id", LoveGolfApplication.getId());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		String url = ApiEndpoints.MEMBER_LOGIN_INDEX;
		aQuery.progress(loadingDialog).ajax(url, params, String.class,
				new ClubInfoCallback3(this));
	}

	final void loadUnreadOrderNum() {
		String url = ApiEndpoints.SEE_NO_READ_ORDER_NUM;
		Map<String, Object> params = new HashMap<String, Object>();
		// This request sends getGid as mid, whereas initData sends getId as id.
		params.put("mid", LoveGolfApplication.getGid());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aQuery.progress(loadingDialog).ajax(url, params, String.class,
				new OrderCountCallback3(this));

	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);

		// The constant is on the left of each equals, so an intent with a null action falls
		// through every branch without throwing.
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
			initData();
		} else if ("com.android.lovegolf.action.ACTION_UNREAD".equals(intent.getAction())) {
			loadUnreadOrderNum();
		} else if ("com.android.lovegolf.action.EXTRA_LOGIN".equals(intent
				.getAction())) {
			finish();
		}
	}

	private void showShareDialog() {
		// The download thread is started and not joined, so the share dialog is built at once
		// while it runs.
		new AvatarDownloadThread3(this).start();
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		// 标题

		oks.setTitle(getString(R.string.share));
		oks.setTitleUrl(ApiEndpoints.DOWNLOAD_PAGE);

		// The message includes the member's tel value and the download page address; setComment
		// below uses the identical text.
		oks.setText("爱心高尔夫邀请注册啦！优惠多多，活动多多。邀请号:"
				+ LoveGolfApplication.getTel()
				+ "下载地址:" + ApiEndpoints.DOWNLOAD_PAGE);

		// Both a local image path with a fixed name on external storage and a remote image URL are
		// given to the share dialog.
		oks.setImagePath(Environment.getExternalStorageDirectory()
				+ "/lovegolf.jpg");
		oks.setImageUrl(ApiEndpoints.LAUNCHER_ICON);
		oks.setUrl(ApiEndpoints.DOWNLOAD_PAGE);

		oks.setComment("爱心高尔夫邀请注册啦！优惠多多，活动多多。邀请号:"
				+ LoveGolfApplication.getTel()
				+ "下载地址:" + ApiEndpoints.DOWNLOAD_PAGE);
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(ApiEndpoints.DOWNLOAD_PAGE);

		// 启动分享GUI
		oks.show(this);
	}

	/**
	 * Copies the stream to the file in 1024-byte chunks until read returns -1. Try-with-resources
	 * closes both streams, including the caller's input stream, even when a read or write throws,
	 * and the exception then goes to the caller. An empty stream yields an empty file.
	 */
	public static void copyStream(InputStream inputStream, File file)
			throws Exception {
		try (inputStream; FileOutputStream fileOutputStream = new FileOutputStream(file)) {
			byte buffer[] = new byte[1024];
			while (true) {
				int length = inputStream.read(buffer);
				if (length == -1)
					break;
				fileOutputStream.write(buffer, 0, length);
			}
		}
	}
}
