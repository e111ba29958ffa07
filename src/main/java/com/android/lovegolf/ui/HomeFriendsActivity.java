/*
 * Lists the user's friends with pull-to-refresh. initData sends id, tel and token to the FRIENDS
 * endpoint and hands the reply to FriendsListCallback. FriendsAdapter reads friendsList and query
 * from here. A pull posts HomeFriendsRefreshTask to run two seconds later.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Friends;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的好友，下拉刷新
 */
public class HomeFriendsActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	List<Friends> friendsList = new ArrayList<Friends>();
	/**
	 * It is built during field initialization, which works because the adapter only stores the
	 * activity and reads friendsList later.
	 */
	BaseListAdapter<Friends> friendsAdapter = new FriendsAdapter(this);
	ListView listView;
	SwipeRefreshLayout refreshLayout;
	AQuery query;
	private LoadingDialog loadingDialog;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_home_friends);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		findViewById(R.id.iv_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.members_why);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(friendsAdapter);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", LoveGolfApplication.getId());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		// The loading dialog shows while the request is in flight.
		query.progress(loadingDialog).ajax(ApiEndpoints.FRIENDS, params,
				String.class, new FriendsListCallback(this));
	}

	@Override
	public void onRefresh() {
		// new Handler() binds to the looper of the thread that delivered the refresh, so the task
		// runs on that thread after 2000 ms.
		new Handler().postDelayed(new HomeFriendsRefreshTask(this), 2000);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back) {
			finish();
		}
	}
}
