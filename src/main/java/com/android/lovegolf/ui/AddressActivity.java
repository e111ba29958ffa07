/*
 * Lists the user's saved addresses. initViews wires the list, the back icon and the header button,
 * which is made visible, relabelled and given an add-address listener. It also reads the goods_id
 * extra and registers for ACTION_DATA. initData posts the user id and token to the address
 * endpoint with the loading dialog shown, and every ACTION_DATA broadcast repeats that request.
 * deleteAddress posts one address id to the delete endpoint. Each callback is built with this
 * activity so it can act on the reply.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BackClickListener;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Address;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressActivity extends BaseActivity {
	// Member variables.
	private LoadingDialog loadingDialog;
	/**
	 * Created in initViews; initData and deleteAddress both send through it, so neither can run
	 * before initViews.
	 */
	AQuery query;
	List<Address> addresses = new ArrayList<Address>();
	BaseListAdapter<Address> adapter = new AddressAdapter(this);
	protected LayoutInflater inflater;
	private TextView titleView;
	private ImageView backButton;
	private Button saveButton;
	private ListView listView;

	/**
	 * Holds the goods_id intent extra; it is null when the launching intent carries none.
	 */
	private String goodsId;
	/**
	 * A broadcast action.
	 */
	public static final String ACTION_DATA = "com.android.golf.ACTION_DATA";
	class AddressViewHolder extends BaseListAdapter.ViewHolder {
		TextView nameText;
		TextView phoneText;
		ImageView defaultIcon;
		TextView addressText;
		TextView postcodeText;
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_address);

	}

	@Override
	protected void initViews() {
		super.initViews();

		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		inflater = getLayoutInflater();
		goodsId = getIntent().getStringExtra("goods_id");
		listView = (ListView) findViewById(R.id.listView1);
		// The adapter is attached before any data is requested, so the list starts out empty.
		listView.setAdapter(adapter);

		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(new BackClickListener(this));

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.goods_sh);

		saveButton = (Button) findViewById(R.id.btn_save);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText(R.string.goods_xz);
		saveButton.setTextColor(getBaseContext().getResources().getColor(
				R.color.golf_white));
		saveButton.setOnClickListener(new AddAddressClickListener(this));
		listView.setOnItemClickListener(new AddressSelectListener(this));
		// Register UI to receive broadcasts.
		registerAction(ACTION_DATA);
	}

	@Override
	protected void initData() {
		super.initData();

		// Load the user's saved addresses from the server.
		String url = ApiEndpoints.GET_USER_ADDRESS;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("token", LoveGolfApplication.getToken());
		AjaxCallback<String> cb = new AddressListCallback(this);
		// AQuery sends the params map as a POST and shows loadingDialog until the reply reaches
		// AddressListCallback.
		query.progress(loadingDialog).ajax(url, params, String.class, cb);
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);

		String action = intent.getAction();
		if (ACTION_DATA.equals(action)) {
			// A matching broadcast reloads the whole address list rather than changing single
			// rows.
			initData();
		}
	}

	// Delete selected address.
	final void deleteAddress(String addressId) {
		String url = ApiEndpoints.DELETE_USER_ADDRESS;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("address_id", addressId);
		params.put("token", LoveGolfApplication.getToken());
		AjaxCallback<String> cb = new AddressDeleteCallback(this);
		query.progress(loadingDialog).ajax(url, params, String.class, cb);
	}
}
