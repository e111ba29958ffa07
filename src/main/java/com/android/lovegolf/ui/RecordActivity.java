/*
 * Lists the activity records of one team, whose id comes from the tid intent extra, ten per page
 * from the team-activity endpoint, with RecordListCallback handling each reply. Stopping a scroll
 * at the end of the list increments page and calls initData again, but only while no earlier load
 * is still showing the progress bar. A broadcast of the shared EXTRA_DATA action reloads the
 * current page. The back key broadcasts that same action before finishing. maskString is a static
 * helper that hides the end of a string with asterisks.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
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
import com.android.lovegolf.model.MyteamRecord;
import com.android.lovegolf.model.PageInfo;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordActivity extends BaseActivity implements AbsListView.OnScrollListener {

	/**
	 * Same action string that OrderClubActivity and RecordDetailsActivity register, so
	 * broadcasting it reaches those screens too.
	 */
	public static final String ACTION_EXTRA_DATA5 = "com.android.lovegolf.action.EXTRA_DATA";
	private ImageView backView;
	private TextView titleView;
	protected LayoutInflater inflater;
	private View progressBar;
	private ListView listView;
	// 默认头像
	BitmapDrawable defaultAvatar;
	// 头像尺寸
	int avatarSize;
	// 分页
	int page = 1;
	// 滚动加载
	private int firstVisibleItem, visibleItemCount, totalItemCount, scrollState;
	private boolean isLoading, canLoadMore = true;
	PageInfo pageInfo;
	List<MyteamRecord> records = new ArrayList<MyteamRecord>();
	BaseListAdapter<MyteamRecord> recordAdapter = new MyteamRecordAdapter(this);
	AQuery aq;
	private String teamName, teamId;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_myteam_record);
	}

	@Override
	protected void initViews() {
		super.initViews();
		progressBar = findViewById(R.id.progressBar1);
		aq = new AQuery(this);
		backView = (ImageView) findViewById(R.id.iv_back);
		backView.setOnClickListener(new SendExtraDataClickListener(this));
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.team_details_hd);
		inflater = getLayoutInflater();
		// Default avatar and pixel size are read once here and kept package-visible next to the
		// adapter.
		defaultAvatar = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_launcher);
		avatarSize = getResources().getDimensionPixelSize(
				R.dimen.avatar_size);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnScrollListener(this);
		listView.setAdapter(recordAdapter);
		listView.setOnItemClickListener(new RecordItemClickListener(this));
		registerAction(ACTION_EXTRA_DATA5);
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		if (ACTION_EXTRA_DATA5.equals(intent.getAction())) {
			// Reloads with the current page value; page is not reset here.
			initData();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back broadcasts ACTION_EXTRA_DATA5 and finishes, consuming the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setAction(ACTION_EXTRA_DATA5);
			sendBroadcast(intent);
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void initData() {
		super.initData();
		// tid is read from the launching intent on each call, so every page request uses the same
		// team id.
		teamId = this.getIntent().getStringExtra("tid");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		params.put("tid", teamId);
		params.put("pages", page);
		params.put("pagesize", "10");
		aq.progress(progressBar).ajax(
				ApiEndpoints.TEAM_ACTIVE, params,
				String.class, new RecordListCallback(this));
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
		loadMoreIfAtEnd();
	}

	private void loadMoreIfAtEnd() {
		// Besides the end-of-list and last-page checks, the visibility test skips the request
		// while AQuery still shows progressBar for an earlier load, so a new page is not requested
		// while one is in flight.
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& visibleItemCount > 0 && scrollState == SCROLL_STATE_IDLE
				&& pageInfo != null && !pageInfo.isLast()
				&& progressBar.getVisibility() != View.VISIBLE) {
			page++;
			initData();
		}
	}

	/**
	 * Replaces the last maskLength characters with "*", e.g. "abcdefgh" with 3 gives "abcde***",
	 * and 0 returns str unchanged. A null str or a maskLength below 0 or above str's length throws
	 * inside the try; the trace is printed and "" is returned.
	 */
	public static String maskString(final String str, final int maskLength) {
		String value = "";
		try {
			// 去掉末尾 maskLength 位
			value = str.substring(0, str.length() - maskLength);
			// 用“*”补足
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < maskLength; i++) {
				sb = sb.append("*");
			}
			value += sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Row view holder for the record list: date, day and title texts plus an avatar image.
	 */
	class RecordViewHolder extends BaseListAdapter.ViewHolder {
		TextView dateView, dayView, titleView;
		ImageView avatarView;
	}
}
