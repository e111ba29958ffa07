/*
 * Lists the join requests for the team whose id arrives as the "tid" extra. Each page is fetched
 * from TEAM_NO_MEN_LIST through AQuery, with a JoinListCallback2 bound to this activity. Scroll
 * callbacks record the list position, and when scrolling stops at the bottom, loadMoreIfNeeded
 * bumps pageIndex and calls initData again. The header button opens a TeamCheckPopup for the same
 * team. Leaving through the back arrow or the Back key first broadcasts the EXTRA_DATA action, and
 * NearTeamActivity reloads its list when it receives that action.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.android.lovegolf.model.MyTeamJoin;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.widgets.LoadingDialog;
import com.android.lovegolf.widgets.TeamCheckPopup;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请入队列表
 */
public class MyTeamJoinActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener{


	
	private ImageView backView;
	private TextView titleView;
	/**
	 * AQuery shows this view while a request runs, so its visibility also serves as the
	 * request-in-flight check for paging.
	 */
	private View progressBar;
	private Button saveButton;
	AQuery query;
	LoadingDialog progressDialog;
	int avatarSize;
	BitmapDrawable defaultAvatar;

	private ListView listView;
	protected LayoutInflater inflater;

	/**
	 * Paging state read by loadMoreIfNeeded; while it is null, no further page is requested.
	 */
	PageInfo pageInfo;

	/**
	 * Page number sent as "pages"; it starts at 1 and is only ever incremented here.
	 */
	int pageIndex = 1;

	List<MyTeamJoin> members = new ArrayList<MyTeamJoin>();
	BaseListAdapter<MyTeamJoin> adapter = new JoinRequestAdapter2(this);

	private int firstVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;
	private int scrollState;
	private String teamId;
	public static final String ACTION_DATA = "com.android.golf.ACTION_DATA";
	public static final String DATA_KEY8 = "data";

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_myteam_join);
	}

	@Override
	protected void initViews() {
		super.initViews();
		progressDialog = new LoadingDialog(this);
		query = new AQuery(this);
		inflater = getLayoutInflater();

		progressBar = findViewById(R.id.progressBar1);

		defaultAvatar = (BitmapDrawable) this.getResources().getDrawable(R.drawable.ic_qd);
		avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);

		backView = (ImageView) findViewById(R.id.iv_back);
		backView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.team_details_sq);
		
		// initData sends this value as "tid", so it depends on initViews having read it first.
		teamId = getIntent().getStringExtra("tid");
		
		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
		

		saveButton = (Button) findViewById(R.id.btn_save);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText(R.string.myteam_yz);
		saveButton.setBackgroundResource(R.drawable.btn_club_save);
		saveButton.setOnClickListener(this);

	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		// Ten rows per page, with the current pageIndex as the page number.
		params.put("pagesize", "10");
		params.put("pages", pageIndex);
		params.put("tid", teamId);
		params.put("token", LoveGolfApplication.getToken());
		params.put("tel", LoveGolfApplication.getTel());
		// AQuery keeps progressBar visible for the duration of this call, which stops
		// loadMoreIfNeeded from starting a second request.
		query.progress(progressBar);
		query.ajax(ApiEndpoints.TEAM_NO_MEN_LIST, params, String.class, new JoinListCallback2(
				this));

	}

	/**
	 * View slots for one join-request row.
	 */
	class MyTeamJoinHolder extends BaseListAdapter.ViewHolder {

		TextView nameView;
		ImageView avatarView;
		Button acceptButton;
		Button refuseButton;
		TextView roleView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			// Broadcasts the action NearTeamActivity listens for, so that screen reloads before
			// this one closes.
			final Intent intent6 = new Intent();
			intent6.setAction("com.android.lovegolf.action.EXTRA_DATA");
			sendBroadcast(intent6);
			finish();
			break;
		case R.id.btn_save:
			TeamCheckPopup popup = new TeamCheckPopup(MyTeamJoinActivity.this,teamId);
			popup.showAtLocation(v, Gravity.CENTER, 0, 0);
			break;
		default:
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Back key takes the same path as the back arrow. Returning true stops the default
		// Back handling, and any other key goes to the superclass.
		if (keyCode==KeyEvent.KEYCODE_BACK){
			final Intent intent6 = new Intent();
			intent6.setAction("com.android.lovegolf.action.EXTRA_DATA");
			sendBroadcast(intent6);
			
			finish();
			return true;
		}else{return super.onKeyDown(keyCode, event);}
		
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
		loadMoreIfNeeded();
	}

	/**
	 * Requests a page only when the last row is visible, the list is not empty, scrolling has
	 * settled, no request is running and pageInfo says more pages remain. Example: first 5 +
	 * visible 5 >= total 10 loads the next page.
	 */
	private void loadMoreIfNeeded() {
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& visibleItemCount > 0 && scrollState == SCROLL_STATE_IDLE
				&& progressBar.getVisibility() != View.VISIBLE
				&& pageInfo != null && !pageInfo.isLast()) {
			pageIndex++;
			initData();
		}
	}
}
