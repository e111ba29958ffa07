/*
 * Shows the signed-in member's club orders under four radio tabs, in a swipe-to-refresh list that
 * pages as it scrolls. The first tab fetches the unfiltered order list, and the other three fetch
 * a list filtered by status; every request carries the intent's order type plus the member's tel
 * and token from LoveGolfApplication. Clicking a tab resets that list's page to 1, restyles all
 * four tabs, then requests the list and, separately, the per-status order counts. Scroll callbacks
 * store the list position so that stopping at the bottom fetches the next page of whichever list
 * isAllOrdersMode selects. Leaving the screen broadcasts ACTION_UNREAD before finishing.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Memorders;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderClubActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		AbsListView.OnScrollListener {
	public static final String ACTION_DATA = "com.android.golf.ACTION_DATA";
	public static final String ACTION_YD = "com.android.golf.ACTION_YD";
	SwipeRefreshLayout swipeRefresh;
	private LoadingDialog loadingDialog;
	protected LayoutInflater inflater;
	private ImageView backView;
	private TextView titleView;
	TextView unreadBadge, unreadBadge1, unreadBadge2, unreadBadge3;
	private View progressBar;
	private RadioButton xfTab;
	private RadioButton yfkTab;
	private RadioButton dfkTab;// 待付款
	private RadioButton dplTab;// 待评论
	private ListView listView;
	AQuery aq;
	/**
	 * Page number of the unfiltered list, sent as pages by loadAllOrders; only the first tab
	 * resets it to 1.
	 */
	int memorderPage = 1;
	/**
	 * Page number of the status-filtered list, sent by loadOrdersByStatus; the other three tabs
	 * and both handled broadcasts reset it to 1.
	 */
	int orderPage = 1;
	List<Memorders> orderList = new ArrayList<Memorders>();
	SeenoreAdorderNum orderCount;
	BaseListAdapter<Memorders> orderAdapter = new OrderClubAdapter(this);
	String tabType;
	/**
	 * Paging state of the last loaded page; loadMore does nothing while it is null or reports the
	 * last page.
	 */
	PageInfo pageInfo;
	/**
	 * True makes loadMore advance memorderPage and call loadAllOrders; false advances orderPage
	 * and calls loadOrdersByStatus.
	 */
	boolean isAllOrdersMode;
	/**
	 * Status filter sent by loadOrdersByStatus: "0" for the dfk tab and ACTION_YD, "1" for the yfk
	 * and dpl tabs; null until one of them sets it.
	 */
	private String status;
	String orderType, listType, orderState;
	// 列表滚动位置,后台加载更多数据
	private int firstVisibleItem, visibleItemCount, totalItemCount, scrollState;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_order_club);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aq = new AQuery(this);
		inflater = this.getLayoutInflater();
		progressBar = findViewById(R.id.progressBar1);
		titleView = (TextView) findViewById(R.id.tv_title);
		backView = (ImageView) findViewById(R.id.iv_back);
		backView.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnScrollListener(this);
		listView.setAdapter(orderAdapter);
		xfTab = (RadioButton) findViewById(R.id.rb_order_xf);
		yfkTab = (RadioButton) findViewById(R.id.rb_order_yfk);
		dfkTab = (RadioButton) findViewById(R.id.rb_order_dfk);
		dplTab = (RadioButton) findViewById(R.id.rb_order_dpl);
		xfTab.setOnClickListener(this);
		yfkTab.setOnClickListener(this);
		dfkTab.setOnClickListener(this);
		dplTab.setOnClickListener(this);
		// The launching intent must carry a type extra: "1" picks the golf_qc title and any other
		// value golf_lxc, and the same value is sent with every request.
		orderType = this.getIntent().getStringExtra("type");
		if (orderType.equals("1")) {
			titleView.setText(R.string.golf_qc);
		} else {
			titleView.setText(R.string.golf_lxc);
		}
		// Start on the first tab with the state its click handler sets, and fetch page 1 of the
		// unfiltered list; counts are requested only on tab clicks.
		xfTab.setChecked(true);
		xfTab.setTextColor(this.getBaseContext().getResources()
				.getColor(R.color.golf_white));
		tabType = "1";
		orderState = "1";
		listType = "1";
		loadAllOrders();
		listView.setOnItemLongClickListener(new OrderClubLongClickListener(
				this));
		swipeRefresh = (SwipeRefreshLayout) this
				.findViewById(R.id.swipe_container);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		unreadBadge = (TextView) this.findViewById(R.id.unread_msg_number);
		unreadBadge1 = (TextView) this.findViewById(R.id.unread_msg_number1);
		unreadBadge2 = (TextView) this.findViewById(R.id.unread_msg_number2);
		unreadBadge3 = (TextView) this.findViewById(R.id.unread_msg_number3);

		// Broadcasts for these actions arrive in handleBroadcast, which reacts only to EXTRA_DATA
		// and ACTION_YD before passing the rest to the base class.
		registerAction(ACTION_DATA);
		registerAction(ACTION_YD);
		registerAction("com.android.lovegolf.action.EXTRA_DATA");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			// Same unread broadcast and finish as the hardware back key in onKeyDown.
			Intent intent = new Intent();
			intent.setAction("com.android.lovegolf.action.ACTION_UNREAD");
			sendBroadcast(intent);
			finish();
			break;
		case R.id.rb_order_xf:
			// Each tab case sets the request fields before calling the loaders, because they read
			// tabType, status and the page counters at call time; it then gives its own tab white
			// text and the pressed background and resets the other three.
			tabType = "1";
			memorderPage = 1;
			listType = "1";
			orderState = "1";
			xfTab.setTextColor(this.getBaseContext().getResources()
					.getColor(R.color.golf_white));
			yfkTab.setTextColor(this.getBaseContext().getResources()
					.getColor(R.color.golf_5f5f));
			dfkTab.setTextColor(this.getBaseContext().getResources()
					.getColor(R.color.golf_5f5f));
			dplTab.setTextColor(this.getBaseContext().getResources()
					.getColor(R.color.golf_5f5f));
			xfTab.setBackgroundResource(R.drawable.ic_order_club_pressed);
			yfkTab.setBackgroundResource(R.drawable.ic_order_club_default);
			dfkTab.setBackgroundResource(R.drawable.ic_order_club_default);
			dplTab.setBackgroundResource(R.drawable.ic_order_club_default);
			loadAllOrders();
			loadOrderStatus();
			break;
		case R.id.rb_order_yfk:
			tabType = "1";
			// Sends status "1", the same as the dpl tab; in this class the two differ only in
			// tabType and orderState.
			status = "1";
			orderState = "2";
			orderPage = 1;
			listType = "2";
			yfkTab.setTextColor(this.getBaseContext().getResources()
					.getColor(R.color.golf_white));
			xfTab.setTextColor(this.getBaseContext().getResources()
					.getColor(R.color.golf_5f5f));
			dfkTab.setTextColor(this.getBaseContext().getResources()
					.getColor(R.color.golf_5f5f));
			dplTab.setTextColor(this.getBaseContext().getResources()
					.getColor(R.color.golf_5f5f));
			yfkTab.setBackgroundResource(R.drawable.ic_order_club_pressed);
			xfTab.setBackgroundResource(R.drawable.ic_order_club_default);
			dfkTab.setBackgroundResource(R.drawable.ic_order_club_default);
			dplTab.setBackgroundResource(R.drawable.ic_order_club_default);
			loadOrdersByStatus();
			loadOrderStatus();
			break;
		case R.id.rb_order_dfk://待付款
			tabType = "2";
			// Status "0"; ACTION_YD sets the same tabType and status.
			status = "0";
			orderPage = 1;
			listType = "2";
			dfkTab.setTextColor(this.getBaseContext().getResources()
					.getColor(R.color.golf_white));
			yfkTab.setTextColor(this.getBaseContext().getResources()
					.getColor(R.color.golf_5f5f));
			xfTab.setTextColor(this.getBaseContext().getResources()
					.getColor(R.color.golf_5f5f));
			dplTab.setTextColor(this.getBaseContext().getResources()
					.getColor(R.color.golf_5f5f));
			dfkTab.setBackgroundResource(R.drawable.ic_order_club_pressed);
			xfTab.setBackgroundResource(R.drawable.ic_order_club_default);
			yfkTab.setBackgroundResource(R.drawable.ic_order_club_default);
			dplTab.setBackgroundResource(R.drawable.ic_order_club_default);
			loadOrdersByStatus();
			loadOrderStatus();
			break;
		case R.id.rb_order_dpl://待评论
			tabType = "3";
			status = "1";
			orderPage = 1;
			listType = "2";
			dplTab.setTextColor(this.getBaseContext().getResources()
					.getColor(R.color.golf_white));
			xfTab.setTextColor(this.getBaseContext().getResources()
					.getColor(R.color.golf_5f5f));
			yfkTab.setTextColor(this.getBaseContext().getResources()
					.getColor(R.color.golf_5f5f));
			dfkTab.setTextColor(this.getBaseContext().getResources()
					.getColor(R.color.golf_5f5f));
			dplTab.setBackgroundResource(R.drawable.ic_order_club_pressed);
			xfTab.setBackgroundResource(R.drawable.ic_order_club_default);
			yfkTab.setBackgroundResource(R.drawable.ic_order_club_default);
			dfkTab.setBackgroundResource(R.drawable.ic_order_club_default);
			loadOrdersByStatus();
			loadOrderStatus();
			break;
		}
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		// EXTRA_DATA reloads page 1 of the filtered list with whatever status is current;
		// ACTION_YD first switches to the dfk tab's tabType and status without restyling the tabs.
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
			orderPage = 1;
			loadOrdersByStatus();
		} else if (ACTION_YD.equals(intent.getAction())) {
			tabType = "2";
			status = "0";
			orderPage = 1;
			loadOrdersByStatus();
		}
	}

	/**
	 * 我的订单状态
	 */
	final void loadOrderStatus() {
		// Uses the loading dialog as its progress indicator, while both list loads use the inline
		// progress bar; the reply goes to OrderClubCountCallback.
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", orderType);
		params.put("id", LoveGolfApplication.getId());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aq.progress(loadingDialog).ajax(
				ApiEndpoints.SEE_STATUS_NO_ORDER,
				params, String.class, new OrderClubCountCallback(this));
	}

	/**
	 * 加载所有订单
	 */
	final void loadAllOrders() {
		// Page size is fixed at 10 and sent as a string, while the page number goes as an int;
		// OrderClubLoadMoreCallback handles the reply.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", orderType);
		params.put("pages", memorderPage);
		params.put("pagesize", "10");
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aq.progress(progressBar).ajax(
				ApiEndpoints.MEMBER_ORDERS,
				params, String.class, new OrderClubLoadMoreCallback(
						this));
	}

	/**
	 * 按状态加载订单
	 */
	final void loadOrdersByStatus() {
		// Same paging as loadAllOrders plus the status filter, sent to a different endpoint and
		// answered by OrderClubRefreshCallback.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", orderType);
		params.put("pages", orderPage);
		params.put("pagesize", "10");
		params.put("status", status);
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aq.progress(progressBar).ajax(
				ApiEndpoints.MEMBER_STU_ORDERS, params,
				String.class, new OrderClubRefreshCallback(this));
	}

	@Override
	public void onRefresh() {
		// Runs OrderClubRefreshRunnable 2000 ms later through a Handler bound to the calling UI
		// thread's looper, so the runnable also runs on that thread.
		new Handler().postDelayed(new OrderClubRefreshRunnable(this), 2000);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Only stores the position; the paging check waits until the scroll settles in
		// onScrollStateChanged.
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		loadMore();
	}

	private void loadMore() {
		// Fetches the next page only when the last row is on screen, at least one row is visible,
		// scrolling is idle and pageInfo says more pages exist; e.g. first 5 + visible 5 >= total
		// 10 loads, while total 11 does not.
		if (this.firstVisibleItem + this.visibleItemCount >= this.totalItemCount
				&& this.visibleItemCount > 0 && this.scrollState == SCROLL_STATE_IDLE
				&& pageInfo != null && !pageInfo.isLast()) {
			if (this.isAllOrdersMode) {
				memorderPage++;
				loadAllOrders();
			} else {
				orderPage++;
				loadOrdersByStatus();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back sends ACTION_UNREAD and finishes, consuming the key; other keys go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setAction("com.android.lovegolf.action.ACTION_UNREAD");
			sendBroadcast(intent);
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Asks for confirmation before deleting the order with this id; only the positive button
	 * passes the id on, to OrderCancelClickListener.
	 */
	final void showDeleteDialog(String id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(
				this.getBaseContext().getResources()
						.getString(R.string.del_order))
				.setPositiveButton(
						this.getBaseContext()
								.getResources()
								.getString(R.string.club_account_reservation_ok),
						new OrderCancelClickListener(this, id))
				.setNegativeButton(
						this.getBaseContext()
								.getResources()
								.getString(
										R.string.club_account_reservation_cancel),
						new CancelDialogClickListener(this));
		builder.create().show();
	}

	/**
	 * Row view holder for the order list: name, time, state and price texts plus one action
	 * button.
	 */
	class OrderViewHolder extends BaseListAdapter.ViewHolder {
		TextView nameView, timeView, stateView, priceView;
		Button actionButton;
	}

}
