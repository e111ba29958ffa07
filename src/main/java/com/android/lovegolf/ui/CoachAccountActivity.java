/*
 * Coach center screen. initData asks COACH_INDEX for the profile and CoachAccountInfoCallback
 * handles the reply; loadOrderNum asks SEE_NO_READ_ORDER_NUM for the unread count through
 * OrderCountCallback2. The count is fetched once in initViews and again on every ACTION_UNREAD
 * broadcast, because the activity registers for that action. Pull-to-refresh passes to
 * CoachRefreshRunnable after a two-second delay, and the other clicks open sub-screens or the
 * share sheet.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.ClubInformation;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 教练中心：头像、昵称、签名、爱球币、余额、等级、勋章、未读数；教学介绍、联系方式、收费、好友申请、消息、邀请
 */
public class CoachAccountActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	ClubInformation clubInfo;
	AQuery aQuery;
	ImageView avatarView;
	/**
	 * The cast to BitmapDrawable means ic_jl must be a bitmap resource, or initViews fails with a
	 * ClassCastException.
	 */
	BitmapDrawable jlDrawable;
	TextView nameView, announcementView, loveView, moneyView, strView, djView;
	TextView unreadMsgNumberView, unreadMsgNumberView1, unreadMsgNumberView2;
	ImageView honorIcon1, honorIcon2, honorIcon3, honorIcon4, honorIcon5,
			honorIcon6, honorIcon7, honorIcon8, honorIcon9, honorIcon10;
	SeenoreAdorderNum orderNum;
	Handler handler = new CoachAccountHandler(this);
	SwipeRefreshLayout swipeContainer;
	private LoadingDialog loadingDialog;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_coach_account);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.coach_account_title);
		avatarView = (ImageView) findViewById(R.id.iv_image);
		nameView = (TextView) findViewById(R.id.tv_name);
		announcementView = (TextView) findViewById(R.id.tv_announcement);
		loveView = (TextView) findViewById(R.id.tv_love);
		moneyView = (TextView) findViewById(R.id.tv_money);
		strView = (TextView) findViewById(R.id.tv_str);
		djView = (TextView) findViewById(R.id.tv_dj);
		unreadMsgNumberView = (TextView) findViewById(R.id.unread_msg_number);
		unreadMsgNumberView1 = (TextView) findViewById(R.id.unread_msg_number1);
		unreadMsgNumberView2 = (TextView) findViewById(R.id.unread_msg_number2);
		jlDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_jl);
		honorIcon1 = (ImageView) findViewById(R.id.iv_hx1);
		honorIcon2 = (ImageView) findViewById(R.id.iv_hx2);
		honorIcon3 = (ImageView) findViewById(R.id.iv_hx3);
		honorIcon4 = (ImageView) findViewById(R.id.iv_hx4);
		honorIcon5 = (ImageView) findViewById(R.id.iv_hx5);
		honorIcon6 = (ImageView) findViewById(R.id.iv_hx6);
		honorIcon7 = (ImageView) findViewById(R.id.iv_hx7);
		honorIcon8 = (ImageView) findViewById(R.id.iv_hx8);
		honorIcon9 = (ImageView) findViewById(R.id.iv_hx9);
		honorIcon10 = (ImageView) findViewById(R.id.iv_hx10);
		// Each id here gets this activity as its click listener, so each needs a matching case in
		// onClick to do anything.
		int[] entries = { R.id.iv_back, R.id.ll_jj, R.id.ll_lx, R.id.ll_sf,
				R.id.ll_hysq, R.id.ll_wxx, R.id.ll_hy };
		for (int id : entries) {
			findViewById(id).setOnClickListener(this);
		}
		swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeContainer.setOnRefreshListener(this);
		swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// loadOrderNum uses aQuery, which is created above; calling it before that assignment
		// would hit a null field.
		loadOrderNum();
		// Registering ACTION_UNREAD makes handleBroadcast reload the count each time that action
		// is sent.
		registerAction(ACTION_UNREAD);
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		// The coach index sends getId as id, whereas loadOrderNum sends getGid as mid.
		params.put("id", LoveGolfApplication.getId());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.COACH_INDEX, params,
				String.class, new CoachAccountInfoCallback(this));
	}

	final void loadOrderNum() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mid", LoveGolfApplication.getGid());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		// No progress dialog is attached, so refreshing the count after a broadcast does not pop
		// up the loading dialog.
		aQuery.ajax(ApiEndpoints.SEE_NO_READ_ORDER_NUM, params, String.class,
				new OrderCountCallback2(this));
	}

	@Override
	public void onRefresh() {
		// A new Handler posts CoachRefreshRunnable after 2000 ms; what the refresh reloads is left
		// to that runnable.
		new Handler().postDelayed(new CoachRefreshRunnable(this), 2000);
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		// Any other action delivered here is ignored.
		if (ACTION_UNREAD.equals(intent.getAction())) {
			loadOrderNum();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.ll_jj:
			startActivity(new Intent(this, CoachIntroductionActivity.class));
			break;
		case R.id.ll_lx:
			startActivity(new Intent(this, CoachContactActivity.class));
			break;
		case R.id.ll_sf:
			startActivity(new Intent(this, CoachChargeActivity.class));
			break;
		case R.id.ll_hysq:
			startActivity(new Intent(this, MemberJoinActivity.class));
			break;
		case R.id.ll_wxx:
			startActivity(new Intent(this, MsgActivity.class));
			break;
		case R.id.ll_hy:
			// 邀请：先把分享图下载到 SD 卡，再打开分享
			new AvatarDownloadThread(this).start();
			ShareSDK.initSDK(this);
			OnekeyShare oks = new OnekeyShare();
			oks.setTitle(getString(R.string.share));
			// The invite text adds the user's phone and the download page address, and the same
			// address is set as the share link.
			oks.setText(getString(R.string.coach_invite) + LoveGolfApplication.getTel()
					+ "下载地址:" + ApiEndpoints.DOWNLOAD_PAGE);
			oks.setImagePath(Environment.getExternalStorageDirectory() + "/lovegolf.jpg");
			oks.setUrl(ApiEndpoints.DOWNLOAD_PAGE);
			oks.show(this);
			break;
		default:
			break;
		}
	}

	/**
	 * Static pass-through to MembersActivity.copyStream; any exception it throws reaches the
	 * caller.
	 */
	public static void copyStream(InputStream inputStream, File file)
			throws Exception {
		MembersActivity.copyStream(inputStream, file);
	}
}
