/*
 * Team announcement screen: a paged list of announcements for the intent's "tid", plus an edit box
 * for posting a new one. initData requests the current pageIndex with tel and token, and
 * checkLoadMore advances the page when scrolling stops at the list end and pageInfo allows it.
 * Posting sends the edited text to the publish endpoint, whose reply goes to
 * AnnouncementClearCallback. Both exits, the back key and iv_back, broadcast the EXTRA_DATA action
 * before finishing, so receivers of that action can refresh.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Announcement;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnouncementActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener{
	
	protected LayoutInflater inflater;
	
	private Button publishButton;
	private ImageView backImage;

	private TextView titleView;
	private EditText contentEdit;

	
	/**
	 * One-based page number sent as "pages"; checkLoadMore increments it before each further
	 * request.
	 */
	int pageIndex = 1;
	/**
	 * While it is null or isLast() is true, checkLoadMore requests no further pages.
	 */
	PageInfo pageInfo;
	
	private int firstVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;
	private int scrollState;
	private ListView listView;

	private View progressBar;
	
	AQuery aq;
	LoadingDialog loadingDialog;

	List<Announcement> announcementList = new ArrayList<Announcement>();
	BaseListAdapter<Announcement> adapter = new AnnouncementAdapter(this);
	
	@Override
	protected void initViews() {
		super.initViews();
		this.loadingDialog=new LoadingDialog(this);
		this.aq = new AQuery(this);
		inflater = getLayoutInflater();
		progressBar = findViewById(R.id.progressBar1);
		backImage = (ImageView) findViewById(R.id.iv_back);
		backImage.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.team_details_tjgg);
		
		contentEdit = (EditText) findViewById(R.id.ed_gg);
		publishButton = (Button) findViewById(R.id.btn_ok);
		publishButton.setOnClickListener(this);
		
		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_myteam_details_announcement);

	}
	/*
	 * 拦截返回事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed by returning true, so the default handling does not also run.
		// The broadcast is sent before finish so it goes out while this activity is still alive.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent1 = new Intent();
			intent1.setAction("com.android.lovegolf.action.EXTRA_DATA");
			sendBroadcast(intent1);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_ok:
			// Empty text sends no request. Text made only of spaces is not empty, so it is still
			// posted.
			if (!"".equals(contentEdit.getText().toString())) {
				Map<String, Object> params = new HashMap<String, Object>();
				// "tid" is read from the launching intent, the same extra initData uses for the
				// list.
				params.put("tid", getIntent().getStringExtra("tid"));
				params.put("content", contentEdit.getText().toString());
				params.put("tel", LoveGolfApplication.getTel());
				params.put("token", LoveGolfApplication.getToken());
				aq.progress(loadingDialog).ajax(ApiEndpoints.PUBLISH_TEAM_ANNOUNCEMENT, params,
						String.class, new AnnouncementClearCallback(this));
			}
			break;
		// Mirrors the back-key path, so both ways out send the same broadcast.
		case R.id.iv_back:
			Intent intent = new Intent();
			intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
			sendBroadcast(intent);
			finish();
			break;
		default:
			break;
		}

	}
	@Override
	protected void initData() { 
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tid", getIntent().getStringExtra("tid"));
		// Sends the current pageIndex, so a call from checkLoadMore asks for the next page of the
		// same team.
		params.put("pages", pageIndex);
		params.put("pagesize", "10");// 页面容量
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aq.progress(progressBar).ajax(
				ApiEndpoints.TEAM_ANNOUNCEMENT_LIST, params, String.class,
				new AnnouncementListCallback(this));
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
		

		// The same end-of-list test as the other list screens: the last visible row reaches
		// totalItemCount, rows are visible, and scrolling has stopped.
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& visibleItemCount > 0
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE ){
			if(pageInfo == null || pageInfo.isLast()){
				return;
			}
			else {
				// Incremented first because initData reads pageIndex when it builds the request.
				pageIndex++;
				initData();
			}
		}
	}
	class AnnouncementViewHolder extends BaseListAdapter.ViewHolder {
		TextView titleView;
		TextView contentView;
		TextView timeView;
	}
}
