/*
 * Lists pending requests to join the user's team and lets the user accept or reject each one.
 * initViews creates the AQuery and loading dialog and binds the ListView to JoinRequestAdapter.
 * initData then requests the list with the session's id, token and tel, and JoinListCallback
 * handles the reply. agreeJoin and ignoreJoin post one request each and report through different
 * callbacks. JoinViewHolder holds the views of one row.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Aflist;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberJoinActivity extends BaseActivity implements View.OnClickListener {
	protected LayoutInflater inflater;
	private ImageView backButton;
	private TextView titleView;
	private ListView listView;
	List<Aflist> joinList = new ArrayList<Aflist>();
	/**
	 * The adapter is built during field initialisation, before initViews runs, and is attached to
	 * listView there.
	 */
	BaseListAdapter<Aflist> adapter = new JoinRequestAdapter(this);
	BitmapDrawable defaultAvatar;
	int avatarSize;
	AQuery query;
	public static final String EXTRA_DATA = "data";
	private LoadingDialog loadingDialog;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_myteam_join);

	}

	// 同意入队
	final void agreeJoin(String id,
			String mid) {
		Map<String, String> map = new HashMap<String, String>();

		map.put("id", id);
		map.put("mid", mid);
		map.put("rid", LoveGolfApplication.getId());
		map.put("token", LoveGolfApplication.getToken());
		map.put("tel", LoveGolfApplication.getTel());
		query.progress(loadingDialog).ajax(ApiEndpoints.AGREE_ADD_FRIEND, map,
				String.class, new JoinActionCallback(this));
	}

	// 拒绝入队
	final void ignoreJoin(String id) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", id);
		map.put("token", LoveGolfApplication.getToken());
		map.put("tel", LoveGolfApplication.getTel());
		query.progress(loadingDialog).ajax(ApiEndpoints.IGNORE_ADD_FRIEND, map,
				String.class, new JoinRefreshCallback(this));
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		this.inflater = getLayoutInflater();
		defaultAvatar = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_qy);
		avatarSize = getResources().getDimensionPixelSize(
				R.dimen.avatar_size);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.members_hysq);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(adapter);

	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", LoveGolfApplication.getId());
		map.put("token", LoveGolfApplication.getToken());
		map.put("tel", LoveGolfApplication.getTel());
		query.progress(loadingDialog).ajax(ApiEndpoints.ADD_FRIEND_LIST, map,
				String.class, new JoinListCallback(this));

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

	/**
	 * Caches a row's avatar, name, time and the two action buttons.
	 */
	class JoinViewHolder extends BaseListAdapter.ViewHolder {

		ImageView avatarView;
		TextView nameView;
		Button agreeButton, ignoreButton;
		TextView timeView;
	}

}
