/*
 * Shows a form for a recipient address (name, phone, region, street detail, postcode) in one of
 * three modes chosen by the "type" intent extra. With "2" the form is prefilled from a JSON
 * address passed in "data". With "3" the given user's default address is fetched from the server
 * and the save button is hidden. Any other value opens an empty form. Region picks arrive later as
 * a broadcast on ACTION_DATA_NAME, which overwrites the stored region codes that saveAddress posts
 * along with the current text of the edit fields.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Address;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

public class NewAddressActivity extends BaseActivity{
	/**
	 * Region selection results come back on this action; it is registered at the end of initViews
	 * and matched in handleBroadcast.
	 */
	public static final String ACTION_DATA_NAME = "com.android.golf.ACTION_DATA";
	private TextView titleView;
	private ImageView backButton;
	private Button saveButton;
	private LinearLayout regionLayout;//地址
	private AQuery aQuery;
	protected LayoutInflater inflater;
	EditText nameEdit;
	EditText phoneEdit;
	EditText detailEdit;
	EditText postcodeEdit;
	TextView addressView;
	private String type;//标识
	private LoadingDialog loadingDialog;//进度
	private Address address;
	/**
	 * province, city and district hold the codes sent as sheng, shi and xian; they stay null until
	 * a prefilled address or a region broadcast sets them.
	 */
	private String province;
	private String city;
	private String district;
	private String userId;
	/**
	 * Set only when a type "2" address is parsed, otherwise null; it is posted as "id" whatever
	 * its value.
	 */
	private String addressId;
	
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_new_address);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		inflater = getLayoutInflater();
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(new NewAddressFinishClickListener(this));
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.goods_xz);	
		saveButton = (Button) findViewById(R.id.btn_save);// 保存
		saveButton.setText(R.string.address_wc);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setTextColor(this.getBaseContext().getResources().getColor(R.color.golf_white));
		saveButton.setOnClickListener(new NewAddressSubmitClickListener(this));
		addressView = (TextView) findViewById(R.id.tv_address);
		nameEdit = (EditText) findViewById(R.id.ed_name);
		detailEdit = (EditText) findViewById(R.id.ed_address);
		phoneEdit = (EditText) findViewById(R.id.ed_phone);
		postcodeEdit = (EditText) findViewById(R.id.ed_yb);
		regionLayout = (LinearLayout) findViewById(R.id.ll_dq);

		// The "type" extra must be present, because equals is called on it directly.
		type = getIntent().getStringExtra("type");
		if(type.equals("2")){
			String data = getIntent().getStringExtra("data");
			// If parsing yields null, the fields stay empty, but the region row is still made
			// clickable below.
			address = JSON.parseObject(data, Address.class);			
			if(address!=null){
				titleView.setText(R.string.address_xz);
				addressId = address.getId();
				province = address.getSheng();
				city = address.getShi();
				district = address.getXian();
				nameEdit.setText(address.getAcceptor());
				detailEdit.setText(address.getAddress());
				phoneEdit.setText(address.getMobile());
				postcodeEdit.setText(address.getPostcode());
				// The region names are joined with no separator here, while the broadcast path
				// pads each one with four spaces.
				addressView.setText(address.getSheng_name()+address.getShi_name()+address.getXian_name());
			}	
			regionLayout.setOnClickListener(new NewAddressSelectClickListener(this));
		}else if(type.equals("3")){
			titleView.setText(R.string.address_xx);
			// In this mode the region row gets no click listener and there is no save button, so
			// the form cannot be submitted from here.
			saveButton.setVisibility(View.GONE);
			userId = getIntent().getStringExtra("user_id");
			loadUserAddress();
		}else{
			regionLayout.setOnClickListener(new NewAddressChooseClickListener(this));
		}
		
		registerAction(ACTION_DATA_NAME);

	}

	/**
	 * Posts the user_id taken from the intent; NewAddressLoadCallback handles the reply while
	 * loadingDialog shows progress.
	 */
	private void loadUserAddress() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id",userId);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.GET_USER_DEFAULT_ADDRESS, params, String.class, new NewAddressLoadCallback(this));
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		String action = intent.getAction();
		if (ACTION_DATA_NAME.equals(action)) {
			// The name1..name3 extras are kept as the codes to save, and value1..value3 are used
			// only for the text shown.
			province = intent.getStringExtra("name1");
			city = intent.getStringExtra("name2");
			district = intent.getStringExtra("name3");
			String name1 = intent.getStringExtra("value1")+"    ";
			String name2 = intent.getStringExtra("value2")+"    ";
			String name3 = intent.getStringExtra("value3");
			addressView.setText(name1+name2+name3);
		}
	}
	
	/**
	 * Reads the edit fields at call time and posts the region codes as they stand, which may be
	 * null if no region was ever chosen or prefilled.
	 */
	final void saveAddress() {
		Map<String, Object> params = new HashMap<String, Object>();
		// The owner is the logged-in user from the application, not the userId field, which is
		// used only for the type "3" lookup.
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("token", LoveGolfApplication.getToken());
		params.put("id", addressId);
		params.put("acceptor", nameEdit.getText().toString());
		params.put("mobile", phoneEdit.getText().toString());
		params.put("sheng", province);
		params.put("shi",city);
		params.put("xian", district);
		params.put("address", detailEdit.getText().toString());
		params.put("postcode", postcodeEdit.getText().toString());
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.SAVE_USER_ADDRESS,
				params, String.class, new NewAddressSaveCallback(this));
	}
	
	
}
