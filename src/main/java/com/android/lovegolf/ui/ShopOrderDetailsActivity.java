/*
 * Shows one shop order and runs whichever action its status allows. initData posts the user id,
 * the "order" extra and the token to the order-detail endpoint, using a load callback that
 * receives this activity. The click handler reads order and orderStatus, so both must be set
 * before the pay, logistics or delete controls are used. The pay button maps status "1" to
 * payment, "4" to a confirm-take-over request and "5" to an evaluation popup; "2", "3" and "6"
 * disable it. An order type of "3" blocks the three active cases. An EXTRA_DATA broadcast reloads
 * the details.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.ShopOrderDetails;
import com.android.lovegolf.widgets.EvaluationPopup;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

public class ShopOrderDetailsActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	private ImageView backButton;
	TextView statusView;
	Button payButton;
	LinearLayout logisticsLayout;
	TextView orderNoView;
	TextView orderTimeView;
	TextView supplierView;
	TextView priceView;
	TextView addressView;
	TextView remarkView;
	TextView receiverView;
	private AQuery query;
	private LoadingDialog loadingDialog;
	private Button deleteButton;
	ShopOrderDetails order;
	String orderStatus;
	/**
	 * Comes from the "type" extra; the value "3" suppresses payment, confirm and evaluation, but
	 * not logistics or delete.
	 */
	String orderType;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_shop_order_details);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		backButton = (ImageView) findViewById(R.id.iv_back);
		titleView.setText(R.string.shop_ddxq);
		backButton.setOnClickListener(this);
		orderNoView = (TextView) findViewById(R.id.tv_bh);
		statusView = (TextView) findViewById(R.id.tv_dfk);
		orderTimeView = (TextView) findViewById(R.id.tv_xd);
		supplierView = (TextView) findViewById(R.id.tv_gys);
		priceView = (TextView) findViewById(R.id.tv_zj);
		addressView = (TextView) findViewById(R.id.tv_dz);
		remarkView = (TextView) findViewById(R.id.tv_bz);
		receiverView = (TextView) findViewById(R.id.tv_shr);
		payButton = (Button) findViewById(R.id.btn_zf);
		payButton.setOnClickListener(this);
		deleteButton = (Button) findViewById(R.id.btn_del);
		deleteButton.setOnClickListener(this);

		logisticsLayout = (LinearLayout) findViewById(R.id.ll_wl);
		logisticsLayout.setOnClickListener(this);
		orderType = getIntent().getStringExtra("type");

		registerAction("com.android.lovegolf.action.EXTRA_DATA");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_zf:
			// orderStatus is compared with equals, so it must be non-null here; a status outside
			// "1" to "6" does nothing.
			if (orderStatus.equals("1")) {
				if (!orderType.equals("3")) {
					// The pay screen receives the order id and total price as extras.
					Intent intent = new Intent(this, ShopPlatformPayActivity.class);
					intent.putExtra("order_id", order.getId());
					intent.putExtra("price", order.getTotal_price());
					startActivity(intent);
				}
			} else if (orderStatus.equals("2")) {
				payButton.setEnabled(false);
			} else if (orderStatus.equals("3")) {
				payButton.setEnabled(false);
			} else if (orderStatus.equals("4")) {
				if (!orderType.equals("3")) {
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("user_id", LoveGolfApplication.getGid());
					params.put("token", LoveGolfApplication.getToken());
					params.put("order_id", order.getId());
					// The confirm request carries the user id, token and order id, and its reply
					// goes to the refresh callback.
					String url = ApiEndpoints.CONFIRM_TAKE_OVER;
					query.progress(loadingDialog).ajax(url, params, String.class,
							new ShopOrderDetailsRefreshCallback(this));
				}
			} else if (orderStatus.equals("5")) {
				if (!orderType.equals("3")) {
					// The popup is built with the order id, 2 and an empty string, and is centred
					// relative to the clicked button's window.
					EvaluationPopup popup = new EvaluationPopup(this, order.getId(), 2, "");
					popup.showAtLocation(v, Gravity.CENTER, 0, 0);
				}
			} else if (orderStatus.equals("6")) {
				payButton.setEnabled(false);
			}
			break;
		case R.id.ll_wl:
			Intent intent = new Intent(ShopOrderDetailsActivity.this, LogisticsDetailsActivity.class);
			intent.putExtra("order_id", order.getId());
			startActivity(intent);
			break;
		// Delete sends the cancel request whatever the order's status or type.
		case R.id.btn_del:
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("user_id", LoveGolfApplication.getGid());
			params.put("token", LoveGolfApplication.getToken());
			params.put("order_id", order.getId());
			String url = ApiEndpoints.GOODS_CANCEL_ORDER;
			query.progress(loadingDialog).ajax(url, params, String.class,
					new ShopOrderDetailsCancelCallback(this));
			break;
		}
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("order_id", getIntent().getStringExtra("order"));
		params.put("token", LoveGolfApplication.getToken());
		String url = ApiEndpoints.GET_ORDER_DETAIL;
		query.progress(loadingDialog).ajax(url, params, String.class,
				new ShopOrderDetailsLoadCallback(this));
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		// Reloading reissues the detail request with the same "order" extra and shows the loading
		// dialog again.
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
			initData();
		}
	}
}
