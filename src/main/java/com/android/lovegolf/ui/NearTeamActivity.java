/*
 * Lists nearby teams from NEAR_TEAM, ten rows per page. Each request sends the user's id, token,
 * phone, coordinates and a search radius, and the result goes to a NearTeamCallback bound to this
 * activity. Scroll tracking drives both the swipe-to-refresh gate and bottom-of-list paging, and a
 * swipe refresh runs NearTeamRefreshListener two seconds later. The activity registers for the
 * EXTRA_DATA action that MyTeamJoinActivity broadcasts when it closes, and reloads when that
 * action arrives. The header button switches to MyTeamActivity and closes this screen.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.android.lovegolf.model.MyTeam;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 周边球队列表
 */
public class NearTeamActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {

	SwipeRefreshLayout refreshLayout;
	AQuery query;
	private ImageView backView;
	private TextView titleView;
	private SharedPreferences preferences;
	Button createButton;
	private Button saveButton;
	private View progressBar;
	LoadingDialog progressDialog;
	int avatarSize;
	BitmapDrawable defaultAvatar;

	private ListView listView;
	protected LayoutInflater inflater;
	/**
	 * Sent to the server under the key "redius".
	 */
	private String radius;
	String teamType;
	/**
	 * Paging state read by updateRefreshState; while it is null, no further page is requested.
	 */
	PageInfo pageInfo;

	int pageIndex = 1;

	List<MyTeam> teams = new ArrayList<MyTeam>();
	BaseListAdapter<MyTeam> adapter = new NearTeamAdapter(this);

	private int firstVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;
	private int scrollState;

	public static final String DATA_KEY10 = "data";

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_myteam);
	}

	@Override
	protected void initViews() {
		super.initViews();
		progressDialog = new LoadingDialog(this);
		query = new AQuery(this);
		inflater = getLayoutInflater();

		progressBar = findViewById(R.id.progressBar1);

		defaultAvatar = (BitmapDrawable) this.getResources().getDrawable(
				R.drawable.ic_qd);
		avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);

		backView = (ImageView) findViewById(R.id.iv_back);
		backView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.members_fqd);
		createButton = (Button) findViewById(R.id.btn_cj);

		saveButton = (Button) findViewById(R.id.btn_save);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText(R.string.members_wqd);
		saveButton.setBackgroundResource(R.drawable.btn_club_save);
		saveButton.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new NearTeamItemClickListener(this));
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

		// Pairs with handleBroadcast below, which reloads the list on this action.
		registerAction("com.android.lovegolf.action.EXTRA_DATA");
	}

	@Override
	public void onRefresh() {
		// Defers the refresh by 2000 ms on a Handler bound to the current thread's looper.
		new Handler().postDelayed(new NearTeamRefreshListener(this), 2000);
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		// Reloads with whatever pageIndex currently holds; for example, after two extra pages it
		// requests page 3.
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
			initData();

		}
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		// Ten rows per page. Unlike the player list, mid is sent along with the token and tel.
		params.put("page_size", "10");
		params.put("page_index", pageIndex);
		params.put("redius", radius);
		params.put("mid", LoveGolfApplication.getId());
		params.put("token", LoveGolfApplication.getToken());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("lng", LoveGolfApplication.getLongitude());
		params.put("lat", LoveGolfApplication.getLatitude());
		// progressBar stays visible while the request runs, and updateRefreshState checks it to
		// avoid overlapping page loads.
		query.progress(progressBar);
		query.ajax(ApiEndpoints.NEAR_TEAM, params, String.class,
				new NearTeamCallback(this));

	}

	/**
	 * View slots for one team row, including its join button.
	 */
	class NearTeamHolder extends BaseListAdapter.ViewHolder {

		TextView nameView;
		TextView leaderView;
		ImageView avatarView;
		TextView addressView;
		TextView memberCountView;
		TextView timeView;

		Button joinButton;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_save:
			final Intent intent = new Intent(this,
					MyTeamActivity.class);
			// Forwards this screen's own "type" extra unchanged, and finishing afterwards takes
			// this list off the back stack.
			intent.putExtra("type", getIntent().getStringExtra("type"));
			startActivity(intent);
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
	 * Uses the same gating as the player list: refresh is enabled only while row 0 is visible, and
	 * a new page loads only at an idle bottom with more pages and no request running. Example:
	 * first 0, visible 10, total 10 enables refresh and, if pageInfo is not last, moves pageIndex
	 * to 2.
	 */
	private void updateRefreshState() {
		if (firstVisibleItem == 0) {
			refreshLayout.setEnabled(true);
		} else {
			refreshLayout.setEnabled(false);
		}
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& visibleItemCount > 0 && scrollState == SCROLL_STATE_IDLE
				&& pageInfo != null && !pageInfo.isLast()
				&& progressBar.getVisibility() != View.VISIBLE) {
			pageIndex++;
			initData();
		}
	}
}
