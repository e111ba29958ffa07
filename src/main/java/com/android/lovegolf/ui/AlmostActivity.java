/*
 * Shows a paged list of member records. initData posts the member id, the current page, a page
 * size of 10, the phone number and the token, with the progress bar shown while it loads. Scroll
 * events cache the list position, and when scrolling stops at the bottom and pageInfo reports more
 * pages, page is raised and initData runs again. An ACTION_DATA broadcast carries a value in its
 * DATA extra, which is handed to AlmostImageActivity under the key data. The header button opens a
 * PrecardPopupWindow centred on screen.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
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
import com.android.lovegolf.model.Almost;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.widgets.LoadingDialog;
import com.android.lovegolf.widgets.PrecardPopupWindow;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlmostActivity extends BaseActivity implements View.OnClickListener,
		AbsListView.OnScrollListener {
	AQuery query;
	private LoadingDialog loadingDialog;
	/**
	 * Stays null until something assigns it; while it is null, checkLoadMore never asks for
	 * another page.
	 */
	PageInfo pageInfo;
	/**
	 * Page number sent as pages, starting at 1; only checkLoadMore raises it, and nothing here
	 * lowers it.
	 */
	int page = 1;
	/**
	 * A broadcast action.
	 */
	public static final String ACTION_DATA = "com.android.golf.ACTION_DATA";
	/**
	 * Key of the broadcast extra read in handleBroadcast.
	 */
	public static final String EXTRA_DATA = "DATA";

	class AlmostViewHolder extends BaseListAdapter.ViewHolder {
		TextView dateView;
		TextView ganView;
		TextView parView;
		TextView birdView;
		TextView eagleView;
		TextView niuView;
		ImageView imageView;
	}

	List<Almost> almosts = new ArrayList<Almost>();
	BaseListAdapter<Almost> adapter = new AlmostAdapter(this);
	private BitmapDrawable placeholderDrawable;
	protected LayoutInflater inflater;
	private int avatarSize;
	private TextView titleView;
	private ImageView backButton;
	private Button saveButton;
	private ListView listView;
	private View progressBar;
	/**
	 * These four fields cache the last values from onScroll and onScrollStateChanged, because
	 * checkLoadMore runs only on a state change and needs both.
	 */
	private int firstVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;
	private int scrollState;
	private String selectedData;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_almost);

	}

	private void deleteAlmost(String deleId) {

		String url = ApiEndpoints.DELETE_ALMOST;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", deleId);
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());

		AjaxCallback<String> cb = new AlmostActivityCallback(this);
		query.progress(loadingDialog).ajax(url, params, String.class, cb);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		inflater = getLayoutInflater();

		// Used as the AQuery progress view in initData, so it shows during every page load.
		progressBar = findViewById(R.id.progressBar1);
		// 加载欠卡各类默认图像
		placeholderDrawable = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_cdpm);
		avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);

		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.members_jl);

		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AlmostItemClickListener(this));

		saveButton = (Button) findViewById(R.id.btn_save);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText(R.string.almost_sc);
		saveButton.setBackgroundResource(R.drawable.btn_club_save);
		saveButton.setOnClickListener(this);

		// Register UI to receive broadcasts.
		registerAction(ACTION_DATA);
	}

	@Override
	protected void initData() {
		super.initData();
		String url = ApiEndpoints.MEMBER_ALMOST_LIST;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", LoveGolfApplication.getId());
		params.put("pages", page);
		// The page size goes as the string "10" while the page number goes as an int; both end up
		// as form values.
		params.put("pagesize", "10");
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		AjaxCallback<String> cb = new AlmostListCallback2(this);
		query.progress(progressBar).ajax(url, params, String.class, cb);
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);

		String action = intent.getAction();
		if (ACTION_DATA.equals(action)) {
			// If the broadcast has no DATA extra this is null, and AlmostImageActivity then skips
			// loading an image.
			selectedData = intent.getStringExtra(EXTRA_DATA);
			Intent intent1 = new Intent(this,
					AlmostImageActivity.class);
			intent1.putExtra("data", selectedData);
			startActivity(intent1);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_save:
			// Gravity.CENTER with zero offsets places the popup in the middle of the window that
			// holds the clicked view.
			new PrecardPopupWindow(this).showAtLocation(v, Gravity.CENTER, 0, 0);
			break;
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
		// True once the last visible row reaches the end: with 5 rows above, 5 visible and 10 in
		// total, 5 + 5 >= 10 holds.
		boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
		// visibleItemCount > 0 blocks the empty list, where 0 + 0 >= 0 would pass, and requiring
		// SCROLL_STATE_IDLE means a request fires only after scrolling has stopped.
		if (loadMore && visibleItemCount > 0 && scrollState == SCROLL_STATE_IDLE) {
			if (pageInfo != null && !pageInfo.isLast()) {
				// page is raised before initData so the request asks for the next page rather than
				// repeating the current one.
				page++;
				initData();
			}
		}
	}
}
