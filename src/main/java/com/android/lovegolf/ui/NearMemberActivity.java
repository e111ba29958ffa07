/*
 * Lists nearby players from NEAR_MEMBER_LIST, twenty rows per page. Each request sends the user's
 * token, phone, coordinates and a search radius, and the result goes to a NearMemberCallback bound
 * to this activity. Scroll callbacks keep the list position so that one routine both gates
 * swipe-to-refresh and requests the next page at the bottom. A swipe refresh runs
 * NearMemberRefreshListener two seconds later. Row taps go to NearMemberItemClickListener.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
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
import com.android.lovegolf.model.NearMember;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 周边球员列表
 */
public class NearMemberActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {

	SwipeRefreshLayout refreshLayout;
	AQuery query;
	private ImageView backView;
	private TextView titleView;
	private View progressBar;
	private SharedPreferences preferences;
	private LoadingDialog progressDialog;
	int avatarSize;
	BitmapDrawable defaultAvatar;
	ListView listView;
	/**
	 * Sent to the server under the key "redius".
	 */
	private String radius;
	protected LayoutInflater inflater;

	/**
	 * Paging state read by updateRefreshState; while it is null, no further page is requested.
	 */
	PageInfo pageInfo;

	int pageIndex = 1;

	List<NearMember> members = new ArrayList<NearMember>();
	BaseListAdapter<NearMember> adapter = new NearMemberAdapter(this);

	private int firstVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;
	private int scrollState;
	public static final String DATA_KEY9 = "data";

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_nearmember);
	}

	@Override
	protected void initViews() {
		super.initViews();
		progressDialog = new LoadingDialog(this);
		query = new AQuery(this);
		inflater = getLayoutInflater();

		progressBar = findViewById(R.id.progressBar1);

		defaultAvatar = (BitmapDrawable) this.getResources().getDrawable(
				R.drawable.ic_qy);
		avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);

		backView = (ImageView) findViewById(R.id.iv_back);
		backView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.home_hjqy);

		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new NearMemberItemClickListener(NearMemberActivity.this));
		preferences = this.getSharedPreferences("settting", MODE_PRIVATE);
		radius = preferences.getString("scope", null);
		// radius ends up as the application's distance, or "80" when that distance is null.
		if (LoveGolfApplication.getDistance() == null) {
			radius = "80";
		} else {
			radius = LoveGolfApplication.getDistance();
		}
		

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
	}

	@Override
	public void onRefresh() {
		// Defers the refresh by 2000 ms on a Handler bound to the current thread's looper.
		new Handler().postDelayed(new NearMemberRefreshListener(NearMemberActivity.this), 2000);
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		// page_size is 20 with pageIndex as page_index; lng and lat come from the application
		// object.
		params.put("page_size", "20");
		params.put("page_index", pageIndex);
		params.put("redius", radius);
		params.put("token", LoveGolfApplication.getToken());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("lng", LoveGolfApplication.getLongitude());
		params.put("lat", LoveGolfApplication.getLatitude());
		// progressBar stays visible while the request runs, and updateRefreshState checks it to
		// avoid overlapping page loads.
		query.progress(progressBar);
		query.ajax(ApiEndpoints.NEAR_MEMBER_LIST, params, String.class,
				new NearMemberCallback(this));

	}

	/**
	 * View slots for one nearby-player row.
	 */
	class NearMemberHolder extends BaseListAdapter.ViewHolder {

		TextView nameView;
		ImageView avatarView;
		LinearLayout contactLayout;
		ImageView levelIconView;
		TextView addressView;
		TextView distanceView;
		TextView teamView;
		TextView scoreView;
	}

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
		updateRefreshState();
	}

	/**
	 * Pull-to-refresh is enabled only while row 0 is visible, so a downward swipe further down the
	 * list scrolls instead of refreshing.
	 */
	private void updateRefreshState() {
		if (firstVisibleItem == 0) {
			refreshLayout.setEnabled(true);
		} else {
			refreshLayout.setEnabled(false);
		}
		// Loads the next page only at the bottom of a non-empty list, once idle, with more pages
		// left and no request running. Example: 15 + 5 >= 20, with pageInfo not last, moves
		// pageIndex from 1 to 2.
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& visibleItemCount > 0 && scrollState == SCROLL_STATE_IDLE
				&& pageInfo != null && !pageInfo.isLast()
				&& progressBar.getVisibility() != View.VISIBLE) {
			pageIndex++;
			initData();
		}
	}
}
