/*
 * Shows a club's orders. A horizontal strip of periods is loaded once in initData from
 * NO_SEE_ORDER with pay way "1". A vertical list is filled page by page from CHECK_ORDERS,
 * filtered by payWay and subDate. The two tab buttons pick payWay "1" or "2" and restart paging
 * from page 1. Scroll callbacks record the list position, and maybeLoadMore requests the next 10
 * orders when the list comes to rest at its end. Leaving by the back button or the back key first
 * broadcasts ACTION_UNREAD.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.ClubOrder;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.model.Period;
import com.android.lovegolf.untils.HorizontalListView;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubOrderActivity extends BaseActivity implements
		View.OnClickListener, AbsListView.OnScrollListener {
	private AQuery query;
	private LoadingDialog loadingDialog;
	protected LayoutInflater inflater;
	private ImageView backButton;
	private TextView titleView;
	private HorizontalListView payWayList;
	Button firstTabButton,secondTabButton;
	ListView orderList;
	private String userId;
	/**
	 * year is the current four-digit year from the device clock, set in initViews. subDate is sent
	 * as the "subdate" filter as it stands.
	 */
	String year, payWay, subDate;
	int pageNumber = 1;
	/**
	 * hasMore and isLoading gate maybeLoadMore. isLoading becomes true once a page is requested
	 * and blocks further requests while it stays true.
	 */
	boolean hasMore = true, isLoading;
	/**
	 * View holders for the period strip and the order rows.
	 */
	class PeriodViewHolder extends BaseListAdapter.ViewHolder {
		LinearLayout leftLayout, rightLayout;
		TextView screenText, timeText, phoneText, priceText, distanceText, countText;
	}

	class OrderViewHolder extends BaseListAdapter.ViewHolder {
		ImageView iconView;
		TextView titleText, dateText, amountText;
	}

	/**
	 * Latest values from onScroll, read together with scrollState when the scroll state changes.
	 */
	private int firstVisibleItem;

	private int visibleItemCount;

	private int totalItemCount;

	private int scrollState;
	PageInfo pageInfo;
	List<Period> periods = new ArrayList<Period>();
	/**
	 * The adapters are created during field initialisation and bound to their lists in initViews.
	 */
	BaseListAdapter<Period> periodAdapter = new PeriodAdapter2(this);
	List<ClubOrder> orders = new ArrayList<ClubOrder>();
	BaseListAdapter<ClubOrder> orderAdapter = new ClubOrderAdapter(this);

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_club_order);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		inflater = getLayoutInflater();


		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.club_account_dd);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		payWayList = (HorizontalListView) findViewById(R.id.listview);
		payWayList.setAdapter(periodAdapter);
		payWayList
				.setOnItemClickListener(new ClubOrderPeriodClickListener(this));
		
		orderList = (ListView) findViewById(R.id.listView1);
		orderList.setOnScrollListener(this);
		orderList.setAdapter(orderAdapter);
		orderList.setOnItemClickListener(new ClubOrderItemClickListener(this));
		secondTabButton=(Button)findViewById(R.id.btn_qc);
		secondTabButton.setOnClickListener(this);
		firstTabButton=(Button)findViewById(R.id.btn_jlb);
		firstTabButton.setOnClickListener(this);
		SimpleDateFormat df = new SimpleDateFormat("yyyy");
		year = df.format(new Date());
	}

	/**
	 * Requests page pageNumber with a fixed page size of 10. This method does not advance
	 * pageNumber.
	 */
	final void loadOrders() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", LoveGolfApplication.getId());
		params.put("subdate", subDate);
		params.put("payway", payWay);
		params.put("pages", pageNumber);
		params.put("pagesize", "10");
		params.put("token", LoveGolfApplication.getToken());
		params.put("tel", LoveGolfApplication.getTel());
		query.progress(loadingDialog).ajax(
				ApiEndpoints.CHECK_ORDERS, params, String.class,
				new ClubOrderListCallback(this));
	}


	@Override
	protected void initData() {
		super.initData();
		// The period strip is always loaded with pay way "1", which also matches the first tab.
		// This request identifies the club as "fid" rather than "id".
		payWay="1";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("fid",LoveGolfApplication.getId());
		params.put("payway", payWay);
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		query.progress(loadingDialog).ajax(
				ApiEndpoints.NO_SEE_ORDER, params, String.class,
				new PeriodListCallback2(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			Intent intent=new Intent();
			// Sends the same ACTION_UNREAD broadcast as the back key before finishing.
			intent.setAction("com.android.lovegolf.action.ACTION_UNREAD");
			sendBroadcast(intent);
			finish();
			break;
		case R.id.btn_jlb:
			// Switching tabs resets paging to page 1, sets hasMore, and clears the list and its
			// adapter before the request, so rows from the other tab are not left on screen.
			payWay = "1";
			pageNumber = 1;
			hasMore = true;
			orders.clear();
			orderAdapter.notifyDataSetChanged();
			loadOrders();
			firstTabButton.setBackgroundResource(R.drawable.ic_club_order_pressed);
			secondTabButton.setBackgroundResource(R.drawable.ic_club_order_default);
			firstTabButton.setTextColor(getResources().getColor(R.color.order_3a9a));
			secondTabButton.setTextColor(getResources().getColor(R.color.golf_bg_white));
			break;
		case R.id.btn_qc:
			payWay = "2";
			pageNumber = 1;
			hasMore = true;
			orders.clear();
			orderAdapter.notifyDataSetChanged();
			loadOrders();
			secondTabButton.setBackgroundResource(R.drawable.ic_club_order_pressed);
			firstTabButton.setBackgroundResource(R.drawable.ic_club_order_default);
			secondTabButton.setTextColor(getResources().getColor(R.color.order_3a9a));
			firstTabButton.setTextColor(getResources().getColor(R.color.golf_bg_white));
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
		// The end-of-list check runs only when the scroll state changes, using the positions that
		// onScroll stored most recently.
		this.scrollState = scrollState;
		maybeLoadMore();

	}

	// Loads the next page once the list has come to rest at its end
	private void maybeLoadMore() {
		// For example, with 10 rows, first visible row 3 and 7 rows visible, 3 + 7 = 10 >= 10, so
		// an idle list loads the next page. Requiring visibleItemCount > 0 skips a list that has
		// not been laid out yet.
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& visibleItemCount > 0
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& !isLoading && hasMore) {
			loadOrders();
			isLoading = true;
		}

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

	
	// The back key follows the same exit path as the back button and consumes the event.
	if (keyCode == KeyEvent.KEYCODE_BACK) {
		
		Intent intent=new Intent();
		intent.setAction("com.android.lovegolf.action.ACTION_UNREAD");
		sendBroadcast(intent);
		finish();	
		return true;
	}
	return super.onKeyDown(keyCode, event);	
	}
}
