/*
 * Lists the buyer comments for one goods item. initViews binds the summary text views and attaches
 * GoodsCommentListAdapter to the list, keeping the goods_id from the intent. initData posts that
 * id to the comment endpoint with the loading dialog shown, and GoodsCommentCallback handles the
 * response. The list, adapter, summary views and avatar settings are package-private, so the
 * adapter and callback in this package can reach them.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.model.GoodsCommentList;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsCommentActivity extends BaseActivity {
	private ListView listView;
	/**
	 * Starts empty; it is the backing list for the comment rows.
	 */
	List<GoodsCommentList> comments = new ArrayList<GoodsCommentList>();
	/**
	 * Built at field initialisation with this activity, before initViews assigns it to the list.
	 */
	BaseListAdapter<GoodsCommentList> commentAdapter = new GoodsCommentListAdapter(this);
	protected LayoutInflater layoutInflater;
	AQuery query;
	TextView reviewCountView;
	TextView productCountView;
	TextView goodRateView;
	TextView photoCountView;
	BitmapDrawable defaultAvatar;
	int avatarSize;
	private String goodsId;
	private ImageView backButton;
	private TextView titleView;
	private LoadingDialog loadingDialog;
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_goodscomment);
	}
	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		layoutInflater = getLayoutInflater();
		// The cast needs ic_launcher to be a bitmap drawable, or it throws ClassCastException.
		defaultAvatar = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_launcher);
		// Avatar edge length in pixels, converted from the avatar_size dimension.
		avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);
		goodsId = getIntent().getStringExtra("goods_id");
		reviewCountView = (TextView) findViewById(R.id.tv_hpl);
		productCountView = (TextView) findViewById(R.id.tv_cp);
		goodRateView = (TextView) findViewById(R.id.tv_hp);
		photoCountView = (TextView) findViewById(R.id.tv_zp);
		listView = (ListView) findViewById(R.id.listView1);
	    listView.setAdapter(commentAdapter);
		backButton = (ImageView) findViewById(R.id.iv_back);
	    backButton.setOnClickListener(new GoodsCommentBackClickListener(this));
	    titleView =(TextView)findViewById(R.id.tv_title);
		titleView.setText(R.string.goods_pl);
	}
	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("goods_id", goodsId);
		// Only goods_id is sent; unlike the picture request, no token is added.
		query.progress(loadingDialog).ajax(ApiEndpoints.GET_GOODS_COMMENT, params, String.class, new GoodsCommentCallback(this));
	}
	
	/**
	 * Caches the row views for one comment so the adapter can reuse inflated rows.
	 */
	class GoodsCommentViewHolder extends BaseListAdapter.ViewHolder {
		TextView nameView;
		TextView timeView;
		TextView contentView;
		ImageView avatarView;
		TextView ratingView;
	}
}
