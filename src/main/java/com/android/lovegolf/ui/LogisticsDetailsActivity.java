/*
 * Shows the logistics records of one order. initViews reads the order id from the "order_id"
 * extra, sets the title and back button and attaches the list adapter. initData then posts the
 * user id, token and order id to the logistics endpoint behind a loading dialog. The response goes
 * to LogisticsDetailsCallback, which is given this activity. ExpressViewHolder holds the info and
 * time views of one row.
 */
package com.android.lovegolf.ui;

import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import app.endpoints.ApiEndpoints;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BackClickListener;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Logistics;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流跟踪：订单的每条物流记录(时间、信息)，extra "order_id"
 */
public class LogisticsDetailsActivity extends BaseActivity {
	AQuery aq;
	LayoutInflater inflater;
	List<Logistics> logisticsList = new ArrayList<Logistics>();
	/**
	 * Built at field initialisation with this activity, so the adapter already exists when
	 * initViews attaches it to the list.
	 */
	BaseListAdapter<Logistics> adapter = new LogisticsDetailsAdapter(this);
	String orderId;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_address);
	}

	@Override
	protected void initViews() {
		aq = new AQuery(this);
		inflater = getLayoutInflater();
		// initData sends this value as "order_id", so it has to be read here before initData runs.
		orderId = getIntent().getStringExtra("order_id");
		((TextView) findViewById(R.id.tv_title)).setText(R.string.shop_wlxx);
		findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
		((ListView) findViewById(R.id.listView1)).setAdapter(adapter);
	}

	@Override
	protected void initData() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("token", LoveGolfApplication.getToken());
		params.put("order_id", orderId);
		// The loading dialog stays up for the length of the request.
		aq.progress(new LoadingDialog(this)).ajax(ApiEndpoints.SHOW_LOGISTICS, params, String.class,
				new LogisticsDetailsCallback(this));
	}

	class ExpressViewHolder extends BaseListAdapter.ViewHolder {
		TextView expressInfoText;
		TextView expressTimeText;
	}
}
