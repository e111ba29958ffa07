/*
 * Lists the members of an activity or a competition, named by the "id" intent extra, ten per page.
 * The "type" extra picks both the title and the endpoint: "1" means activity members and anything
 * else means competition members. onScroll records the visible range, and each scroll state change
 * runs loadNextPage. That method raises page and fetches again once the list is idle at its end
 * and pageInfo says more pages remain. While pageInfo is null no further page is requested.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.model.NearMember;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NumActivity extends BaseActivity implements OnClickListener,
		OnScrollListener {
	public static final String DATA_KEY11 = "data";
	private ImageView backButton;
	private TextView titleView;
	/**
	 * Last state from onScrollStateChanged, compared with SCROLL_STATE_IDLE before paging.
	 */
	private int scrollState;
	private LoadingDialog loadingDialog;
	private String id;
	private String type;
	AQuery aQuery;
	private ListView listView;
	BitmapDrawable defaultAvatar;
	int avatarSize;
	private SharedPreferences prefs;
	private View progressBar;
	protected LayoutInflater inflater;
	PageInfo pageInfo;
	/**
	 * Starts at 1 and is raised before each later request, so it always holds the page last asked
	 * for.
	 */
	int page = 1;
	List<NearMember> members = new ArrayList<NearMember>();
	BaseListAdapter<NearMember> adapter = new NearMemberAdapter2(this);

	private int firstVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;


	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_nearmember);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		inflater = getLayoutInflater();
		progressBar = findViewById(R.id.progressBar1);
		defaultAvatar = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_qy);
		avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new NearMemberClickListener(this));
		// type must be present, because equals is called on it here and again in initData.
		type = getIntent().getStringExtra("type");
		if (type.equals("1")) {
			titleView.setText(R.string.home_hddy);
		} else {
			titleView.setText(R.string.home_bsdy);
		}
	}

	@Override
	protected void initData() {
		super.initData();
		// id is read again from the intent on every page request.
		id = getIntent().getStringExtra("id");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pagesize","10");
		// The page number is sent as an int while pagesize is a string.
		params.put("pages",page);
		params.put("id", id);
		String url = "";
		if (type.equals("1")) {
			url = ApiEndpoints.MEMBER_ACTIVITY_LIST;
		} else {
			url = ApiEndpoints.MEMBER_CP_LIST;
		}

		// Progress is shown with the inline progressBar view rather than the dialog.
		aQuery.progress(progressBar).ajax(url, params, String.class,
				new NearMemberListCallback(this));
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;

		default:
			break;
		}
	}


	/**
	 * Only records the visible range; loadNextPage reads these fields.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;
	}


	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		loadNextPage();
	}
	private void loadNextPage() {
		// At the end when first + visible >= total, e.g. 5 + 6 >= 11; visibleItemCount > 0 keeps
		// an empty list from triggering a fetch.
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& visibleItemCount > 0
				&& scrollState == SCROLL_STATE_IDLE
				&& pageInfo != null && !pageInfo.isLast()) {
			page++;
			initData();
		}	
	}	


	class NearMemberViewHolder extends BaseListAdapter.ViewHolder {
		TextView nameView;
		TextView addressView;
		TextView distanceView;
		TextView idView;
		ImageView avatarView;
		ImageView levelIconView;
	}

}
