/*
 * Paged team list with pull-to-refresh. initData sends the member's credentials, location and page
 * number to the team endpoint with a page size of 10 and passes the reply to MyTeamListCallback.
 * Scroll handling enables the swipe gesture only at the top of the list and requests the next page
 * when the bottom is reached while idle. The launching intent's type extra decides whether the
 * button to NearTeamActivity shows, and the value is passed on when that button is tapped.
 * Broadcasts EXTRA_DATA and ACTION_UNREAD both rerun initData, and leaving the screen broadcasts
 * ACTION_UNREAD.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.android.lovegolf.model.MyTeam;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的球队
 * */
public class MyTeamActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		AbsListView.OnScrollListener {
	protected LayoutInflater inflater;
	public static final String DATA_KEY6 = "data";
	/**
	 * Copied from the intent in initViews; "1" shows saveButton, and any other value hides it.
	 */
	private String type;
	Button createButton;
	private Button saveButton;
	/**
	 * 返回图标
	 */
	private ImageView backButton;

	/**
	 * 名称
	 */
	private TextView titleText;

	// 加载图片
	AQuery aQuery;

	// 对话框
	private LoadingDialog loadingDialog;

	private ListView listView;
	// 刷新
	SwipeRefreshLayout refreshLayout;
	BitmapDrawable defaultAvatar;

	/**
	 * 图片尺寸
	 */
	int avatarSize;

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
	List<MyTeam> teams = new ArrayList<MyTeam>();

	/**
	 * 显示数据的适配器
	 */
	BaseListAdapter<MyTeam> adapter = new MyTeamAdapter(this);

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_myteam);
	}

	@Override
	protected void initViews() {

		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		inflater = getLayoutInflater();
		progressBar = this.findViewById(R.id.progressBar1);
		defaultAvatar = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_qd);
		avatarSize = this.getResources().getDimensionPixelSize(
				R.dimen.avatar_size);
		// A missing type extra leaves type null, and the equals call below then throws
		// NullPointerException; MembersActivity supplies "2", which hides the button.
		type = getIntent().getStringExtra("type");
		// 返回
		backButton = (ImageView) this.findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		// 标题
		titleText = (TextView) this.findViewById(R.id.tv_title);
		titleText.setText(R.string.members_wqd);
		// 创建
		createButton = (Button) this.findViewById(R.id.btn_cj);
		createButton.setOnClickListener(this);
		// 附近
		saveButton = (Button) this.findViewById(R.id.btn_save);
		// The save button is relabelled and restyled here to serve as the link to
		// NearTeamActivity.
		saveButton.setText(R.string.members_fqd);
		saveButton.setBackgroundResource(R.drawable.btn_club_save);
		saveButton.setOnClickListener(this);
		if (type.equals("1")) {
			saveButton.setVisibility(View.VISIBLE);
		} else {
			saveButton.setVisibility(View.GONE);
		}

		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
		// Item taps go to TeamItemClickListener, built with this activity.
		listView.setOnItemClickListener(new TeamItemClickListener(this));
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
		// 颜色
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// Both actions lead to initData in handleBroadcast; ACTION_UNREAD is also the action this
		// screen broadcasts when it closes.
		registerAction("com.android.lovegolf.action.EXTRA_DATA");
		registerAction("com.android.lovegolf.action.ACTION_UNREAD");

	}

	// 刷新
	@Override
	public void onRefresh() {
		Handler handler1 = new Handler();
		// TeamRefreshListener runs after a fixed 2000 ms delay on a new Handler; no request is
		// sent from this method.
		handler1.postDelayed(new TeamRefreshListener(this), 2000);
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
			// Reloads use the current page value, not page 1, so after paging the reload asks for
			// the highest page reached.
			initData();
		} else if ("com.android.lovegolf.action.ACTION_UNREAD".equals(intent.getAction())) {
			initData();
		}

	}

	// 加载数据
	@Override
	protected void initData() {
		super.initData();
		// 加载
		Map<String, Object> params = new HashMap<String, Object>();
		String url = "";
		// Ten items per page; longitude and latitude from the application object are sent along
		// with the credentials.
		params.put("pagesize", "10");
		params.put("pages", page);
		params.put("mid", LoveGolfApplication.getId());
		params.put("token", LoveGolfApplication.getToken());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("lng", LoveGolfApplication.getLongitude());
		params.put("lat", LoveGolfApplication.getLatitude());
		url = ApiEndpoints.MY_TEAM;
		aQuery.progress(progressBar).ajax(url, params, String.class,
				new MyTeamListCallback(this));
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {

		// 返回
		case R.id.iv_back:
			intent = new Intent();
			// Broadcasting ACTION_UNREAD before finishing lets MembersActivity reload its order
			// counts.
			intent.setAction("com.android.lovegolf.action.ACTION_UNREAD");
			sendBroadcast(intent);
			finish();
			break;
		// Passes type on unchanged and finishes, so going back from NearTeamActivity does not
		// return to this screen.
		case R.id.btn_save:
			intent = new Intent(this, NearTeamActivity.class);
			intent.putExtra("type", type);
			startActivity(intent);
			finish();
			break;
		// Also finishes, so this list is not kept beneath the create screen.
		case R.id.btn_cj:
			intent = new Intent(this, MyTeamCreateActivity.class);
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
	 * 根据情况判断数据加载
	 */
	private void updateRefreshState() {
		// Pull-to-refresh is allowed only while the first visible item is index 0, so the gesture
		// cannot start from the middle of the list.
		if (this.firstVisibleItem == 0) {
			refreshLayout.setEnabled(true);
		} else {
			refreshLayout.setEnabled(false);
		}
		// Same next-page test as the message list with 10-item pages: first 5, visible 5, total 10
		// gives 10 >= 10, so page advances once the list is idle at the bottom and pageInfo says
		// more pages exist.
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
		// The back key mirrors the back icon, broadcasting ACTION_UNREAD and consuming the key
		// event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			intent = new Intent();
			intent.setAction("com.android.lovegolf.action.ACTION_UNREAD");
			sendBroadcast(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 内部类
	class MyTeamListItemHolder extends BaseListAdapter.ViewHolder {

		/**
		 * Views of one team row, including an action button.
		 */
		TextView firstText;
		TextView secondText;
		TextView thirdText;
		TextView fourthText;
		TextView fifthText;
		ImageView avatarImage;
		Button actionButton;
		TextView sixthText;
	}

}
