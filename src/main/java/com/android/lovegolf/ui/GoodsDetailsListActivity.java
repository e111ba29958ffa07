/*
 * Shows the picture list for one goods item and opens a full-screen pager on a chosen picture.
 * initViews reuses the activity_address layout, binds GoodsDetailsListAdapter to its list and
 * keeps the goods_id from the intent. initData posts goods_id and the stored token to the picture
 * endpoint, and GoodsDetailsListCallback handles the response. openImagePager hands a URL array
 * and a start index to ImagePagerActivity.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.StyleName;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailsListActivity extends BaseActivity{
	private Button actionButton;
	private ListView listView;
	List<StyleName> styles = new ArrayList<StyleName>();
	BaseListAdapter<StyleName> styleAdapter = new GoodsDetailsListAdapter(this);
	protected LayoutInflater layoutInflater;
	AQuery query;
	BitmapDrawable backgroundDrawable;
	private int imageSize;
	private String goodsId;
	private ImageView backButton;
	private TextView titleView;
	private LoadingDialog loadingDialog;
	/**
	 * Package-private URL array that other classes in this package can fill and pass to
	 * openImagePager.
	 */
	String[] imageUrls;
	@Override
	protected void initLayout() {
		// The address screen's layout is reused, and its listView1 and title views are looked up
		// below.
		setContentView(R.layout.activity_address);
	}
	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		// The cast needs bg2 to be a bitmap drawable, or it throws ClassCastException.
		backgroundDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.bg2);
		// Picture size in pixels, taken from the avatar_large dimension.
		imageSize = getResources().getDimensionPixelSize(R.dimen.avatar_large);
		layoutInflater = this.getLayoutInflater();
		goodsId = getIntent().getStringExtra("goods_id");
		listView = (ListView) findViewById(R.id.listView1);
	    listView.setAdapter(styleAdapter);
	    backButton = (ImageView) findViewById(R.id.iv_back);
	    backButton.setOnClickListener(new GoodsDetailsBackClickListener(this));
	    titleView =(TextView)findViewById(R.id.tv_title);
		titleView.setText(R.string.goods_tw);
	}	
	/**
	 * 打开图片浏览页
	 * @param pos
	 * @param matchUrl
	 */
	void openImagePager(int pos,String [] matchUrl) {
		Intent intent = new Intent(this, ImagePagerActivity.class);
		// The pager activity receives the whole array under "image_urls" and the start index under
		// "image_index".
		intent.putExtra("image_urls", matchUrl);
		intent.putExtra("image_index", pos);
		startActivity(intent);
	}
	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("goods_id", goodsId);
		params.put("token", LoveGolfApplication.getToken());
		// The token is sent along with goods_id, and the loading dialog shows until the callback
		// runs.
		query.progress(loadingDialog).ajax(ApiEndpoints.GET_GOODS_PIC, params, String.class, new GoodsDetailsListCallback(this));
	}
	/**
	 * Holds the single picture view for one row so the adapter can reuse inflated rows.
	 */
	class StyleViewHolder extends BaseListAdapter.ViewHolder {
		ImageView imageView;
	}
}
