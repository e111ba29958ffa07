/*
 * Shows a paged feed of dynamics that loads more as the user reaches the bottom. initData posts
 * page size 3 and the current page number to the dynamic list endpoint, using the inline
 * progressBar as the indicator; DynamicListCallback2 handles the response. onScroll caches the
 * list position, and onScrollStateChanged calls loadNextPageIfNeeded, which increments page and
 * reissues initData only at the bottom, when idle, when more pages exist and when no request is
 * showing progress. pageInfo is not assigned in this class, so paging stays off until it is set on
 * the package-private field.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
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
 * 首页动态
 * 
 * 
 */
public class HomeDynamicActivity extends BaseActivity implements View.OnClickListener,AbsListView.OnScrollListener {
	private ImageView backButton;
	private ListView listView;
	/**
	 * Backing list for the feed rows, which grows as pages are added.
	 */
	List<Dynamic> dynamics = new ArrayList<Dynamic>();
	BaseListAdapter<Dynamic> dynamicAdapter = new DynamicAdapter(this);
	protected LayoutInflater layoutInflater;
	AQuery query;
	private LoadingDialog loadingDialog;
	private View progressBar;
	/**
	 * These four fields snapshot the latest scroll callbacks so the idle-state check can see the
	 * position.
	 */
	private int firstVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;
	private int scrollState;
	/**
	 * Null blocks paging, and so does isLast() returning true.
	 */
	PageInfo pageInfo;
	BitmapDrawable defaultAvatar;
	int avatarSize;
	/**
	 * The first request asks for page 1, and each successful trigger increments it before the next
	 * request.
	 */
	int page = 1;
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_home_dynamic);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		layoutInflater = getLayoutInflater();
		progressBar = findViewById(R.id.progressBar1);
		defaultAvatar = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_launcher);
		avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnScrollListener(this);
		listView.setAdapter(dynamicAdapter);
		listView.setOnItemClickListener(new DynamicItemClickListener(this));
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		// The page size is sent as the string "3" while the page number is an int; both go into
		// the same form.
		params.put("pagesize", "3");//实现分页加载
		params.put("pages", page);
		// AQuery shows and hides progressBar around the request, and loadNextPageIfNeeded treats
		// it being visible as a request in flight.
		query.progress(progressBar).ajax(ApiEndpoints.DYNAMIC_LIST, params, String.class,
				new DynamicListCallback2(this));
	}

	/**
	 * 设置点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;

		default:
			break;
		}
	}
	
	//实现分页的监听事件
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only caches the values; loading is decided on state changes, not on every scroll frame.
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The state is stored first because loadNextPageIfNeeded reads it.
		this.scrollState = scrollState;
		loadNextPageIfNeeded();
	}
	//加载下一页
	private void loadNextPageIfNeeded() {
		// At the bottom, first 7, visible 3 and total 10 gives 10 < 10, which is false, so the
		// checks continue. With first 6 it returns early.
		if (firstVisibleItem + visibleItemCount < totalItemCount) {
			return;
		}

		// Guards an empty or not yet laid-out list, where 0 + 0 < 0 would not stop the check.
		if (visibleItemCount <= 0) {
			return;
		}

		// Loads only once the fling or drag has stopped.
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			return;
		}

		if (pageInfo == null || pageInfo.isLast()) {
			return;
		}

		// Prevents a second request for the same page while one is still showing progress.
		if (progressBar.getVisibility() == View.VISIBLE) {
			return;
		}
		// page goes from 1 to 2 here, and initData sends the new value.
		page++;
		initData();
	}
	/**
	 * UI类
	 */
	class DynamicViewHolder extends BaseListAdapter.ViewHolder {
		ImageView avatarView;
		TextView authorView;
		TextView titleView;
		TextView timeView;
		TextView contentView;
		ImageView pictureView;
		TextView countView;
	}

}
