/*
 * Paged message list. initData requests one page of 20 entries of type "2" for the current member
 * and hands the reply to MsgListCallback, and the list shows them through the MsgAdapter set on
 * it. Scroll callbacks record the visible window, and when scrolling stops loadNextPageIfNeeded
 * raises page and requests the next one. Leaving by the back key or the back icon broadcasts
 * EXTRA_DATA, which MembersActivity answers by reloading its profile data.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.model.StarList;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的消息
 * */

public class MsgActivity extends BaseActivity implements View.OnClickListener,
		AbsListView.OnScrollListener {

	protected LayoutInflater inflater;

	/**
	 * 返回图标
	 */
	private ImageView backButton;

	/**
	 * 个人中心名称
	 */
	private TextView titleText;

	// 加载图片
	private AQuery aQuery;

	// 对话框
	private LoadingDialog loadingDialog;

	private ListView listView;

	private BitmapDrawable defaultAvatar;

	/**
	 * 图片尺寸
	 */
	private int avatarSize;

	/**
	 * 当前页数
	 * */
	int page = 1;

	/**
	 * 页码信息
	 */
	PageInfo pageInfo;

	/**
	 * 加载进度圈
	 */
	private View progressBar;

	/**
	 * 当前第一条数据的下标
	 */
	private int firstVisibleItem;

	/**
	 * 当前屏幕中可见条目的数量
	 */
	private int visibleItemCount;

	/**
	 * 当前的滚动（屏幕移动）状态
	 */
	private int scrollState;

	/**
	 * 总条目的数量
	 */
	private int totalItemCount;

	/**
	 * 列表数据
	 */
	List<StarList> starList = new ArrayList<StarList>();

	/**
	 * 显示数据的适配器
	 */
	BaseListAdapter<StarList> adapter = new MsgAdapter(this);

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_msg);

	}

	@Override
	protected void initViews() {

		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		inflater = getLayoutInflater();
		progressBar = this.findViewById(R.id.progressBar1);
		defaultAvatar = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_launcher);
		avatarSize = this.getResources().getDimensionPixelSize(
				R.dimen.avatar_size);
		// 返回
		backButton = (ImageView) this.findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		// 名称
		titleText = (TextView) this.findViewById(R.id.tv_title);
		titleText.setText(R.string.members_wxx);

		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnScrollListener(this);

		listView.setAdapter(adapter);

	}

	// 加载数据
	@Override
	protected void initData() {
		super.initData();

		// 加载
		Map<String, Object> params = new HashMap<String, Object>();
		String url = "";
		params.put("pagesize", "20");
		// page starts at 1 and only grows, and nothing here resets it, so a rerun of initData asks
		// for the current page again.
		params.put("pages", page);
		params.put("mid", LoveGolfApplication.getId());
		url = ApiEndpoints.GET_STAR_LIST;
		params.put("type", "2");

		// aQuery shows progressBar while the request runs; loadNextPageIfNeeded checks that
		// visibility so a second page request is not started while one is in flight.
		aQuery.progress(progressBar).ajax(url, params, String.class,
				new MsgListCallback(this));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Only stores the window; whether to load is decided when the scroll state changes, not on
		// every scroll frame.
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		loadNextPageIfNeeded();

	}

	/**
	 * 根据情况判断数据加载
	 */
	private void loadNextPageIfNeeded() {
		// All conditions must hold: the last item is on screen, the list is not empty, scrolling
		// has stopped, pageInfo exists and is not the last page, and no request is showing its
		// progress bar. Example: first 15, visible 5, total 20 gives 20 >= 20, so page goes from 1
		// to 2 and initData fetches it.
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& visibleItemCount > 0 && scrollState == SCROLL_STATE_IDLE
				&& pageInfo != null && !pageInfo.isLast()
				&& progressBar.getVisibility() != View.VISIBLE) {
			page++;
			initData();
		}
	}

	// 退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Intent intent;
		// The back key and back icon both broadcast EXTRA_DATA before finishing; returning true
		// stops the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			intent = new Intent();
			intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
			sendBroadcast(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {

		// 返回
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

	/**
	 * Holds the three text views of one list row.
	 */
	class MsgListItemHolder extends BaseListAdapter.ViewHolder {
		TextView firstText;
		TextView secondText;
		TextView thirdText;
	}

}
