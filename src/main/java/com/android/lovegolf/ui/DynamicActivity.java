/*
 * Lists activity news one page at a time. initData posts the current page number and a page size
 * to DYNAMIC_LIST, shows progressBar while AQuery runs, and hands the reply to
 * DynamicListCallback; DynamicListAdapter shows the items. The scroll callbacks record the visible
 * window. When scrolling stops at the bottom, checkLoadMore increments page and calls initData
 * again, so page and pageInfo are the state that links these callbacks.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.model.Dynamic;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动动态
 */
public class DynamicActivity extends BaseActivity implements View.OnClickListener,
		AbsListView.OnScrollListener {

	private int avatarSize;
	TextView tvNotice;
	LinearLayout noticeLayout;

	protected LayoutInflater inflater;
	private ImageView backButton;
	private ListView listView;
	AQuery aQuery;
	private LoadingDialog loadingDialog;
	private View progressBar;
	BitmapDrawable placeholder;
	/**
	 * Paging info from the server. While it is null, checkLoadMore loads nothing more.
	 */
	PageInfo pageInfo;

	/**
	 * Page number sent as pages, starting at 1. Only checkLoadMore increments it, just before each
	 * further request.
	 */
	int page = 1;
	List<Dynamic> items = new ArrayList<Dynamic>();
	BaseListAdapter<Dynamic> adapter = new DynamicListAdapter(this);

	private int firstVisible;
	private int visibleCount;
	private int totalCount;
	private int scrollState;

	public static final String ACTION_DATA = "com.android.golf.ACTION_DATA";
	public static final String EXTRA_DATA = "DATA";

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_home_dynamic);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);

		inflater = getLayoutInflater();
		progressBar = findViewById(R.id.progressBar1);
		placeholder = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_launcher);
		avatarSize = (int) getResources().getDimensionPixelSize(
				R.dimen.avatar_size);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
		tvNotice = (TextView) findViewById(R.id.tv_gg);
		noticeLayout = (LinearLayout) findViewById(R.id.ll_gg);
		// Registers ACTION_DATA with the base activity. handleBroadcast here adds nothing to the
		// base handling.
		registerAction(ACTION_DATA);

	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pages", page);
		// The page size is sent as the text 2, while pages is sent as an int.
		map.put("pagesize", "2");
		aQuery.progress(progressBar).ajax(
				ApiEndpoints.DYNAMIC_LIST, map,
				String.class, new DynamicListCallback(this));
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;

		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisible = firstVisibleItem;
		this.visibleCount = visibleItemCount;
		this.totalCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		this.checkLoadMore();
	}

	// Loads the next page once the list is scrolled to the end and comes to rest
	private void checkLoadMore() {
		// The end counts as reached when the visible window covers the last row, for example 6
		// first plus 4 visible against 10 total. visibleCount > 0 skips the empty-list case. A
		// visible progressBar is treated as a request still running, so one scroll cannot start
		// two loads.
		if (firstVisible + visibleCount >= totalCount && visibleCount > 0
				&& scrollState == SCROLL_STATE_IDLE && pageInfo != null && !pageInfo.isLast()
				&& progressBar.getVisibility() != View.VISIBLE) {
			page++;
			initData();
		}
	}

	/**
	 * Holds the views of one dynamic row so the list adapter can reuse them.
	 */
	class ItemViewHolder extends BaseListAdapter.ViewHolder {
		TextView tvTitle;
		TextView tvTime;
		TextView tvContent;
		TextView tvLikes;
		TextView tvComments;
		TextView tvAuthor;
		ImageView imgAvatar;
		ImageView imgPic;
		ImageView imgIcon;
		RelativeLayout rlItem;
		LinearLayout llBottom;
		LinearLayout llTop;
	}

}
