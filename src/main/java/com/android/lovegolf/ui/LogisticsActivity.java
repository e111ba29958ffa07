/*
 * Lets a seller pick an express company from a spinner and enter a waybill number. initData posts
 * user_id and token to GET_ALL_EXPRESS, and LogisticsListCallback handles the reply. The spinner,
 * the back icon and the confirm button each get their own listener class.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.endpoints.ApiEndpoints;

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
 * 卖家发货：选快递公司、填运单号，提交后订单变为已发货(extra "ids" 为订单id)
 */
public class LogisticsActivity extends BaseActivity {
	AQuery aq;
	LoadingDialog loadingDialog;
	String selectedExpress;
	EditText orderNumberInput;
	Spinner expressSpinner;
	/**
	 * Starts empty and holds the express companies for this screen.
	 */
	List<Logistics> logisticsList = new ArrayList<Logistics>();

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_logistics);
	}

	@Override
	protected void initViews() {
		aq = new AQuery(this);
		loadingDialog = new LoadingDialog(this);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.order_qrfh);
		((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new LogisticsBackListener(this));
		orderNumberInput = (EditText) findViewById(R.id.ed_order);
		expressSpinner = (Spinner) findViewById(R.id.sp_express);
		expressSpinner.setOnItemSelectedListener(new LogisticsSpinnerListener(this));
		((Button) findViewById(R.id.btn_ok)).setOnClickListener(new LogisticsConfirmListener(this));
	}

	@Override
	protected void initData() {
		Map<String, Object> params = new HashMap<String, Object>();
		// The application's gid is sent under the key user_id, together with the token.
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("token", LoveGolfApplication.getToken());
		aq.progress(loadingDialog).ajax(ApiEndpoints.GET_ALL_EXPRESS, params, String.class,
				new LogisticsListCallback(this));
	}

	/** 快递公司下拉列表 */
	class LogisticsAdapter extends BaseAdapter {
		/**
		 * Reads the list it was given directly, so later changes to that list show once the
		 * adapter is notified.
		 */
		private final List<Logistics> items;

		LogisticsAdapter(List<Logistics> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are positions; companies have no stable id of their own here.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled dropdown row is reused as it is. Otherwise a new one is inflated from the
			// platform's spinner dropdown layout, with parent used only for layout params and not
			// attached.
			TextView view = convertView != null ? (TextView) convertView
					: (TextView) getLayoutInflater().inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
			// Each row shows the company's key.
			view.setText(items.get(position).getKey());
			return view;
		}
	}
}
