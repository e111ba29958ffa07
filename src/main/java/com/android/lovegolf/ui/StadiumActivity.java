/*
 * Lists golf courses or driving ranges near the user, ten per page, with name search,
 * pull-to-refresh and load-more on scroll. loadData and searchStadiums share listParams and the
 * page counter. Each records in keyword which of the two ran last, so onScrollStateChanged can ask
 * for the next page of the same list. The search button slides the title bar up before the search
 * popup appears, and the Baidu navigation engine is initialized when the views are built.
 */
package com.android.lovegolf.ui;

import app.endpoints.ApiEndpoints;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.model.Stadium;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.baidu.navisdk.BaiduNaviManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 场馆列表：球场(type "1")或练习场(type "2")，按名称搜索，分页，下拉刷新
 */
public class StadiumActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener, AbsListView.OnScrollListener {
	List<Stadium> stadiums = new ArrayList<Stadium>();
	BaseListAdapter<Stadium> stadiumAdapter = new StadiumListAdapter(this);
	/**
	 * Page number sent as pages; load-more increments it and this class never resets it.
	 */
	int page = 1;
	/**
	 * Null until a list response sets it; load-more waits for it and stops once isLast() is true.
	 */
	PageInfo pageInfo;
	String type;
	LayoutInflater inflater;
	AQuery query;
	int avatarSize, paddingLarge;
	BitmapDrawable headerIcon, weatherIcon;
	SwipeRefreshLayout refreshLayout;
	/** 导航引擎已初始化 */
	boolean loading;
	View mainLayout, titleLayout;
	int titleHeight, statusBarTop;
	PopupWindow searchPopup;
	/** 正在搜索的名称；null 时列出全部 */
	private String keyword;
	private LoadingDialog loadingDialog;
	private int firstVisibleItem, visibleItemCount, totalItemCount;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_stadium);
	}

	@Override
	protected void initViews() {
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		inflater = getLayoutInflater();
		type = getIntent().getStringExtra("type");
		mainLayout = findViewById(R.id.ll_main);
		titleLayout = findViewById(R.id.rl_title);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.iv_search).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("1".equals(type) ? R.string.golf_qc : R.string.golf_lxc);
		avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);
		paddingLarge = getResources().getDimensionPixelSize(R.dimen.padding_large);
		headerIcon = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_qd);
		weatherIcon = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_weather01);
		ListView listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(stadiumAdapter);
		listView.setOnItemClickListener(new StadiumItemClickListener(this));
		listView.setOnScrollListener(this);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		View searchLayout = inflater.inflate(R.layout.popup_stadium_search, null);
		EditText searchInput = (EditText) searchLayout.findViewById(R.id.et_search);
		searchInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchLayout.findViewById(R.id.tv_cancel).setOnClickListener(this);
		// Full-screen and focusable so the search field can take keyboard input.
		searchPopup = new PopupWindow(searchLayout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		searchPopup.setFocusable(true);
		// 初始化导航引擎
		BaiduNaviManager.getInstance().initEngine(this, Environment.getExternalStorageDirectory().toString(),
				new NaviEngineInitCallback(this), new LbsAuthListener2(this));
	}

	@Override
	protected void initData() {
		loadData();
	}

	/**
	 * 场馆列表(当前页)
	 */
	final void loadData() {
		// Clears keyword so later load-more calls fetch the plain list rather than search results.
		keyword = null;
		Map<String, Object> params = listParams();
		query.progress(loadingDialog).ajax(ApiEndpoints.FIELD_LIST, params, String.class,
				new StadiumListCallback(this));
	}

	/**
	 * 按名称搜索场馆(当前页)
	 */
	final void searchStadiums(String name) {
		// Keeps the name so load-more continues this search with the next page.
		keyword = name;
		Map<String, Object> params = listParams();
		params.put("fieldname", name);
		query.progress(loadingDialog).ajax(ApiEndpoints.SEARCH_FIELD, params, String.class,
				new StadiumListPageCallback(this));
	}

	private Map<String, Object> listParams() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", type);
		params.put("lat", LoveGolfApplication.getLatitude());
		params.put("lng", LoveGolfApplication.getLongitude());
		params.put("redius", LoveGolfApplication.getDistance());
		params.put("pages", page);
		// Page size is fixed at ten; whether more pages exist is read from pageInfo, not from this
		// count.
		params.put("pagesize", "10");
		return params;
	}

	/**
	 * 标题栏上移，然后弹出搜索框(SlideAnimationListener)
	 */
	private void showSearch() {
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// Status bar top and title height are measured before the animation and kept in fields for
		// later use.
		statusBarTop = frame.top;
		titleHeight = titleLayout.getHeight();
		// Moves the main layout up by exactly the title height over 200 ms.
		TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -titleHeight);
		animation.setDuration(200);
		animation.setAnimationListener(new SlideAnimationListener(this));
		mainLayout.startAnimation(animation);
	}

	final void dismissSearch() {
		searchPopup.dismiss();
		titleLayout.setVisibility(View.VISIBLE);
		// Restores the title bar to visible with zero padding once the popup closes.
		titleLayout.setPadding(0, 0, 0, 0);
	}

	/**
	 * 搜索框弹出后再弹出键盘
	 */
	final void scheduleRefresh() {
		// One-shot timer: ShowKeyboardTask runs once after 300 ms on the Timer thread, and the
		// finally block cancels the timer even if the task throws, ending its thread.
		final Timer timer = new Timer();
		final TimerTask task = new ShowKeyboardTask(this);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					task.run();
				} finally {
					timer.cancel();
				}
			}
		}, 300);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_search:
			showSearch();
			break;
		case R.id.tv_cancel:
			dismissSearch();
			break;
		}
	}

	@Override
	public void onRefresh() {
		// The refresh work is delayed two seconds through StadiumRefreshRunnable.
		new Handler().postDelayed(new StadiumRefreshRunnable(this), 2000);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only records positions; the load decision waits for the scroll to stop.
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	/**
	 * Loads the next page when the list stops at its end. For example, with 10 rows loaded, 6
	 * first visible plus 4 visible gives 10 >= 10, so the next page loads, unless nothing is
	 * visible or pageInfo says it is the last page.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滚到底部停下时加载下一页
		if (firstVisibleItem + visibleItemCount >= totalItemCount && visibleItemCount > 0
				&& scrollState == SCROLL_STATE_IDLE && pageInfo != null && !pageInfo.isLast()) {
			page++;
			// Load-more follows the last list type requested: a search continues with the same
			// name, otherwise the plain list continues.
			if (keyword != null) {
				searchStadiums(keyword);
			} else {
				loadData();
			}
		}
	}

	/**
	 * Row view holder for stadium items, holding the text, image, layout and button views of one
	 * row.
	 */
	class StadiumHolder extends BaseListAdapter.ViewHolder {
		TextView priceView, typeView, scoreView, distanceView, countView, phoneView, nameView, addressView,
				timeView, tagView, statusView;
		ImageView photoView, logoView, arrowView;
		LinearLayout topLayout, bottomLayout, leftLayout, rightLayout;
		Button bookButton;
	}
}
