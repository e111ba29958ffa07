/*
 * Wallet screen: a header view with balance figures and recharge, withdraw and transfer buttons
 * sits above a paged list of trading records. At start the balances are shown from the
 * LoveGolfApplication values, loadUserInfo requests member info, and initData requests the first
 * page of records. An EXTRA_DATA broadcast, such as the one AnnouncementActivity sends on exit,
 * triggers a reload of user info and page 1. Pull-to-refresh schedules AplyRefreshTask after a
 * delay, and scroll paging follows the same end-of-list rule as the other list screens.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.model.aply;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AplyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener, AbsListView.OnScrollListener {
	private ImageView backImage;
	private TextView titleView;

	TextView balanceView;
	TextView moneyView;
	private Button rechargeButton;
	private Button withdrawButton;

	private Button transferButton;
	private TextView transferView;

	private ListView listView;

	/**
	 * One-based page number sent as "pages". handleBroadcast resets it to 1, and checkLoadMore
	 * increments it.
	 */
	int pageIndex = 1;
	PageInfo pageInfo;

	private int firstVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;
	private int scrollState;
	private View progressBar;
	protected LayoutInflater inflater;

	SwipeRefreshLayout swipeRefresh;
	AQuery aq;
	private LoadingDialog loadingDialog;
	List<aply> aplyList = new ArrayList<aply>();
	BaseListAdapter<aply> adapter = new AplyAdapter(this);

	@Override
	protected void initViews() {
		super.initViews();
		this.loadingDialog = new LoadingDialog(this);
		this.aq = new AQuery(this);
		inflater = getLayoutInflater();
		progressBar = findViewById(R.id.progressBar1);
		backImage = (ImageView) findViewById(R.id.iv_back);
		backImage.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.golf_zj);

		// 添加表头
		View view = getLayoutInflater().inflate(R.layout.item_aply_heade, null);
		transferButton = (Button) view.findViewById(R.id.btn_zr);
		transferButton.setOnClickListener(this);
		balanceView = (TextView) view.findViewById(R.id.tv_yh);
		moneyView = (TextView) view.findViewById(R.id.tv_money);
		transferView = (TextView) view.findViewById(R.id.tv_zr);

		// The transfer hint is only filled when getEverytx() is non-null; otherwise the layout's
		// own text stays.
		if (LoveGolfApplication.getEverytx() != null) {
			transferView.setText(getBaseContext().getString(R.string.members_yhqde1)
					+ LoveGolfApplication.getEverytx() + getBaseContext().getString(R.string.members_yhqde2));
		}

		rechargeButton = (Button) view.findViewById(R.id.btn_cz);
		withdrawButton = (Button) view.findViewById(R.id.btn_tx);
		rechargeButton.setOnClickListener(this);
		withdrawButton.setOnClickListener(this);

		// 记录用户信息

		balanceView.setText(LoveGolfApplication.getLove());
		moneyView.setText(LoveGolfApplication.getBalance());

		listView = (ListView) findViewById(R.id.listView1);
		// The header is added before setAdapter, the order that ListView requires on Android
		// versions before 4.4.
		listView.addHeaderView(view);

		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
		// The action string is the one handleBroadcast checks, so both must change together.
		registerAction("com.android.lovegolf.action.EXTRA_DATA");

		loadUserInfo();

		/*************** 下拉刷新 *****************/
		swipeRefresh = (SwipeRefreshLayout) this
				.findViewById(R.id.swipe_container);
		swipeRefresh.setOnRefreshListener(this);

		swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_aply);

	}

	@Override
	public void onRefresh() {

		// Schedules AplyRefreshTask to run on this thread's looper 2 * 1000 = 2000 ms after the
		// pull gesture.
		new Handler().postDelayed(new AplyRefreshTask(this), 2 * 1000);

	}

	final void loadUserInfo() {

		Map<String, Object> params1 = new HashMap<String, Object>();
		params1.put("id", LoveGolfApplication.getId());
		params1.put("tel", LoveGolfApplication.getTel());
		params1.put("token", LoveGolfApplication.getToken());
		// Uses the blocking loadingDialog, while list pages use the inline progressBar; the reply
		// goes to ClubInfoCallback.
		aq.progress(loadingDialog).ajax(
				ApiEndpoints.MEMBER_LOGIN_INDEX, params1,
				String.class, new ClubInfoCallback(this));
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		// The list is keyed by the member id sent as "mid", with tel and token as credentials.
		params.put("mid", LoveGolfApplication.getId());
		params.put("pages", pageIndex);
		params.put("pagesize", "10");// 页面容量
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aq.progress(progressBar).ajax(
				ApiEndpoints.TRADING_RECORD, params,
				String.class, new AplyListCallback(this));

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_cz:
			// Recharge passes type "1" and finishes this screen. Withdraw below passes type "2"
			// and keeps this screen open.
			Intent intent = new Intent(this, AplyDetailsActivity.class);
			intent.putExtra("type", "1");
			startActivity(intent);
			finish();
			break;
		case R.id.btn_zr:
			Map<String, Object> params1 = new HashMap<String, Object>();
			params1.put("mid", LoveGolfApplication.getId());
			params1.put("tel", LoveGolfApplication.getTel());
			params1.put("token", LoveGolfApplication.getToken());
			// The transfer request uses the inline progress bar, and its reply goes to
			// AplyDeleteCallback.
			aq.progress(progressBar).ajax(
					ApiEndpoints.CHANGE_BALANCE, params1,
					String.class, new AplyDeleteCallback(AplyActivity.this));
			break;

		case R.id.btn_tx:
			Intent intent1 = new Intent(this, WithdrawalActivity.class);
			intent1.putExtra("type", "2");
			startActivity(intent1);
			break;
		default:
			break;
		}

	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {// 广播的处理方法
		super.handleBroadcast(context, intent);
		String action = intent.getAction();
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(action)) {
			loadUserInfo();
			// The page is reset to 1 before initData, so a broadcast refresh asks for the first
			// page rather than the next one.
			pageIndex = 1;
			initData();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		checkLoadMore();

	}

	private void checkLoadMore() {

		// totalItemCount includes the header row, so one header plus 10 records gives 11, and the
		// end is reached when first + visible >= 11.
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& visibleItemCount > 0 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if (pageInfo == null || pageInfo.isLast()) {
				return;
			} else {
				// Incremented before initData, which reads pageIndex to build the "pages"
				// parameter.
				pageIndex++;
				initData();
			}
		}
	}

	class AplyViewHolder extends BaseListAdapter.ViewHolder {
		TextView nameView;
		TextView moneyView;
		TextView timeView;
	}
}
