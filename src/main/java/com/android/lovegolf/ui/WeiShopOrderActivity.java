/*
 * Hosts three order fragments in a ViewPager under three tab layouts, with an indicator line sized
 * to one third of the screen width. Clicking a tab sets currentTab and moves the pager to that
 * page. initData asks the server whether unread items exist, and WeiShopOrderNumCallback handles
 * the reply. The screen refetches when an ACTION_UNREAD broadcast arrives. It also sends that
 * broadcast before finishing from either the back button or the back key.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lovegolf.adtaper.EventPagerAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import app.eventorder.BuyOrderFragment;
import app.eventorder.OrderFragment;
import app.eventorder.SaleOrderFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeiShopOrderActivity extends BaseActivity implements
		View.OnClickListener {
	private OrderFragment allOrdersFragment;
	private BuyOrderFragment pendingOrdersFragment;
	private SaleOrderFragment finishedOrdersFragment;
	SeenoreAdorderNum orderNum;
	private LinearLayout tabOneLayout;
	private LinearLayout tabTwoLayout;
	private LinearLayout tabThreeLayout;

	private ViewPager pager;

	private TextView titleView;
	private ImageView backButton;
	private EventPagerAdapter pagerAdapter;

	/**
	 * These are the unread badges of the three tabs. They are package-private, so other classes in
	 * this package can reach them.
	 */
	TextView unreadMsgNumber;
	TextView unreadMsgNumber1;
	TextView unreadMsgNumber2;

	View tabLineView;

	/**
	 * Index of the chosen tab: 0 is OrderFragment, 1 is BuyOrderFragment and 2 is
	 * SaleOrderFragment. These follow the order in which the fragments are added to fragments.
	 */
	private int currentTab;
	int scrollPosition;
	private List<Fragment> fragments;
	private AQuery aQuery;
	private LoadingDialog loadingDialog;
	/**
	 * Display width in pixels, set in initTabLineWidth.
	 */
	int screenWidth;

	public WeiShopOrderActivity() {
		// The list is created here so that initViews can add the fragments before the pager
		// adapter is built.
		fragments = new ArrayList<Fragment>();
		currentTab = 0;
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_weishop_order);
	}

	@Override
	protected void initViews() {
		super.initViews();
		// 加载框
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);

		// 标签
		tabOneLayout = (LinearLayout) this.findViewById(R.id.ll_tab_one);
		tabTwoLayout = (LinearLayout) this.findViewById(R.id.ll_tab_two);
		tabThreeLayout = (LinearLayout) this.findViewById(R.id.ll_tab_three);

		tabOneLayout.setOnClickListener(this);
		tabTwoLayout.setOnClickListener(this);
		tabThreeLayout.setOnClickListener(this);

		backButton = (ImageView) this.findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.tv_title);
		titleView.setText(R.string.shop_scdd);

		unreadMsgNumber = (TextView) this.findViewById(R.id.unread_msg_number);
		unreadMsgNumber1 = (TextView) this
				.findViewById(R.id.unread_msg_number1);
		unreadMsgNumber2 = (TextView) this
				.findViewById(R.id.unread_msg_number2);

		currentTab = 0;
		scrollPosition = 0;

		tabLineView = this.findViewById(R.id.id_tab_line_iv);

		pager = (ViewPager) this.findViewById(R.id.id_page_vp);

		allOrdersFragment = new OrderFragment();
		pendingOrdersFragment = new BuyOrderFragment();
		finishedOrdersFragment = new SaleOrderFragment();

		// The order of these adds fixes which page each tab index in onClick opens.
		fragments.add(allOrdersFragment);
		fragments.add(pendingOrdersFragment);
		fragments.add(finishedOrdersFragment);

		pagerAdapter = new EventPagerAdapter(getSupportFragmentManager(), fragments);
		pager.setAdapter(pagerAdapter);

		// The tab line must be found before its width can be set, so this call follows the
		// findViewById above.
		initTabLineWidth();
		bindPageListener();
		// handleBroadcast below calls initData when this action arrives, and that includes the
		// broadcast this screen sends as it closes.
		registerAction("com.android.lovegolf.action.ACTION_UNREAD");
	}

	/**
	 * 切换到当前标签并监听翻页
	 */
	private void bindPageListener() {
		// This runs on every tab click. Each call moves the pager to currentTab and sets a new
		// WeiShopOrderPageChangeListener. ViewPager keeps only one such listener, so the new one
		// replaces the old one.
		pager.setCurrentItem(currentTab);
		pager.setOnPageChangeListener(new WeiShopOrderPageChangeListener(this));
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		// The unread check is keyed by the cached user id and token.
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("token", LoveGolfApplication.getToken());
		aQuery.progress(loadingDialog).ajax(
				ApiEndpoints.IS_EXIST_READ, params, String.class,
				new WeiShopOrderNumCallback(this));
	}

	/**
	 * 设置滚动条的宽度
	 */
	private void initTabLineWidth() {
		// The width is one third of the screen, using integer division. For example, 1080 px gives
		// a line of 360 px, and 1000 px gives 333 px because the remainder is dropped.
		DisplayMetrics dpMetrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay()
				.getMetrics(dpMetrics);
		screenWidth = dpMetrics.widthPixels;

		// tabLineView 的父布局是 LinearLayout
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabLineView
				.getLayoutParams();
		// 均分3份，获取1/3的width
		params.width = screenWidth / 3;

		tabLineView.setLayoutParams(params);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			// The back button broadcasts ACTION_UNREAD before finishing. onKeyDown does the same
			// for the hardware back key, so both ways out behave alike.
			Intent intent = new Intent();
			intent.setAction("com.android.lovegolf.action.ACTION_UNREAD");
			this.sendBroadcast(intent);
			this.finish();
			break;
		case R.id.ll_tab_one:
			// Each tab only changes currentTab and then reuses bindPageListener to move the pager.
			currentTab = 0;
			bindPageListener();
			break;
		case R.id.ll_tab_two:
			currentTab = 1;
			bindPageListener();
			break;
		case R.id.ll_tab_three:
			currentTab = 2;
			bindPageListener();
			break;
		default:
			break;
		}
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		// Only ACTION_UNREAD triggers a refetch; other actions are handled by the base class
		// alone.
		if ("com.android.lovegolf.action.ACTION_UNREAD".equals(intent.getAction())) {
			initData();
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returning true uses up the back key, so the default back handling does not also run
		// after finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setAction("com.android.lovegolf.action.ACTION_UNREAD");
			this.sendBroadcast(intent);
			this.finish();
			return true;
		} else {

			return super.onKeyDown(keyCode, event);
		}

	}

}
