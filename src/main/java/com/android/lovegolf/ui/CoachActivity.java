/*
 * Coach list screen. initData requests one page of ten coaches near the stored location, and
 * CoachListCallback handles the reply; coaches and coachAdapter back the ListView. onScroll
 * records the visible range, and onScrollStateChanged uses it to advance pageIndex and call
 * initData once the list stops at the bottom and pagingInfo says this is not the last page.
 * initViews also starts the Baidu navigation engine with NaviEngineListener and LbsAuthListener,
 * and pull-to-refresh passes to RefreshRunnable after two seconds.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Coach;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.baidu.navisdk.BaiduNaviManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 教练列表：分页，下拉刷新，点赞、电话、短信
 */
public class CoachActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {

	List<Coach> coaches = new ArrayList<Coach>();
	BaseListAdapter<Coach> coachAdapter = new CoachListAdapter(this);
	LayoutInflater inflater;
	AQuery aQuery;
	int avatarSize;
	BitmapDrawable jlDrawable;
	/**
	 * 1-based page number sent as pages; only the scroll check here raises it.
	 */
	int pageIndex = 1;
	/**
	 * Null until a reply sets it, and while it is null no further page is requested.
	 */
	PageInfo pagingInfo;
	LoadingDialog progressDialog;
	// 导航引擎初始化成功（NaviEngineListener）
	boolean loading;
	SwipeRefreshLayout swipeContainer;
	private ListView listView;
	private int firstVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_coach);
	}

	@Override
	protected void initViews() {
		super.initViews();
		progressDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		inflater = getLayoutInflater();
		jlDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_jl);
		avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);
		findViewById(R.id.iv_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.coach_title);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(coachAdapter);
		listView.setOnItemClickListener(new CoachItemClickListener(this));
		listView.setOnScrollListener(this);
		swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeContainer.setOnRefreshListener(this);
		swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// 初始化导航引擎
		BaiduNaviManager.getInstance().initEngine(this, Environment.getExternalStorageDirectory().toString(),
				new NaviEngineListener(this), new LbsAuthListener(this));
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pages", pageIndex);
		// pagesize is the fixed string "10", while pages is the int pageIndex; both go out in the
		// same map.
		params.put("pagesize", "10");
		params.put("lng", LoveGolfApplication.getLongitude());
		params.put("lat", LoveGolfApplication.getLatitude());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aQuery.progress(progressDialog).ajax(ApiEndpoints.COACH_LIST, params,
				String.class, new CoachListCallback(this));
	}

	@Override
	public void onRefresh() {
		new Handler().postDelayed(new RefreshRunnable(this), 2000);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back) {
			finish();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// onScroll only stores the values; the load decision waits until the list stops, so a
		// fling past the end leads to one request, not one per scroll frame.
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滑到底部且停下时加载下一页
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& visibleItemCount > 0 && scrollState == SCROLL_STATE_IDLE
				&& pagingInfo != null && !pagingInfo.isLast()) {
			// pageIndex is raised before initData reads it, so the request asks for the following
			// page.
			pageIndex++;
			initData();
		}
	}

	class CoachViewHolder extends BaseListAdapter.ViewHolder {
		TextView levelText, nameText, distanceText, countText, priceText,
				phoneText, scoreText, introText, timeText;
		ImageView avatarImage, badgeImage;
		LinearLayout infoLayout, actionLayout;
	}
}
