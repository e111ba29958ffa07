/*
 * Lets the user pick a region level by level from lists fetched from GET_REGION. The first load
 * asks for the children of root region "1", and loadCities and loadTowns then fetch the children
 * of the chosen province or city. Each level's reply goes to its own callback class, while the
 * shared regions list, adapter and selected-id fields are package-visible so those helpers can
 * read and update them.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.model.DqAddress;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsAddressActivity extends BaseActivity{


	private ListView listView;
	protected LayoutInflater inflater;
	private ImageView backButton;
	private TextView titleView;
	private Button rightButton;
	/**
	 * Region id posted on the first request to fetch the top-level list.
	 */
	private String rootRegionId = "1";
	private LoadingDialog loadingDialog;
	AQuery aQuery;

	String parentRegionId = "0";
	List<DqAddress> regions = new ArrayList<DqAddress>();
	/**
	 * Built at field initialisation with this activity; it is attached to the list in initViews.
	 */
	BaseListAdapter<DqAddress> adapter = new NewsAddressAdapter(this);
	
	/**
	 * Ids of the selections at each level; loadCities needs provinceId and loadTowns needs cityId
	 * to be set first.
	 */
	String provinceId;
	String cityId;
	String districtId;
	String townId;
	String villageId;
	String streetId;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_address);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(NewsAddressActivity.this);
		aQuery = new AQuery(this);
		inflater = getLayoutInflater();
		listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(adapter);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(new NewsAddressFinishClickListener(NewsAddressActivity.this));
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.goods_wd);	
		listView.setOnItemClickListener(new NewsAddressItemClickListener(this));
	}
	
	@Override
	protected void initData(){
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("region_id", rootRegionId);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.GET_REGION, params,
				String.class, new NewsAddressListCallback(
						NewsAddressActivity.this));
	}

	/**
	 * Fetches the children of provinceId, with NewsAddressTypeTwoCallback handling the reply.
	 */
	final void loadCities() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("region_id", provinceId);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.GET_REGION, params,
				String.class, new NewsAddressTypeTwoCallback(
						NewsAddressActivity.this));
	}

	/**
	 * Same request keyed on cityId, with NewsAddressTypeThreeCallback handling the reply.
	 */
	final void loadTowns() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("region_id", cityId);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.GET_REGION, params,
				String.class, new NewsAddressTypeThreeCallback(
						NewsAddressActivity.this));
	}

	class RegionViewHolder extends BaseListAdapter.ViewHolder {
		TextView nameView;
	}

	
}
