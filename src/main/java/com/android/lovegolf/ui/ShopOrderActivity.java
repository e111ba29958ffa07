/*
 * Shows an order confirmation screen for one goods item passed in as JSON, then submits the order.
 * initViews parses the "data" extra into goods and fills in the name, price and image. It sets a
 * starting total of deposit price plus postage. It then shows either a per-style list built from
 * the "style_name" extra or a single quantity field. The click listeners and the total watcher
 * each receive this activity and work on its package-private fields, such as styleItems, numEdit
 * and totalView. initData sends user_id to the default-address endpoint, ACTION_DATA broadcasts
 * replace the shown receiver and addressId, and submitOrder posts everything with the total read
 * back from totalView.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.GoodsDetails;
import com.android.lovegolf.model.StyleName;
import com.android.lovegolf.untils.ListViewUtils;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopOrderActivity extends BaseActivity {

	/**
	 * Broadcast action whose "name", "name1" and "addressid" extras update the receiver text, the
	 * address text and addressId in handleBroadcast.
	 */
	public static final String ACTION_DATA = "com.android.golf.ACTION_DATA";

	GoodsDetails goods;
	private TextView goodsNameView;
	private TextView goodsMoneyView;
	private ImageView goodsImage;
	private BitmapDrawable placeholderDrawable;
	private int imageSize;
	TextView totalView;
	private TextView titleView;
	private ImageView backButton;
	private LinearLayout addressLayout;
	TextView nameView;
	TextView addressView;
	private TextView postageView;
	private Button submitButton;
	private LoadingDialog loadingDialog;
	private EditText remarkEdit;
	private LinearLayout numLayout;
	private String extraText;
	EditText numEdit;
	private ListView styleList;
	private List<StyleName> styles;
	/**
	 * Backs styleAdapter and is filled once from the style_name extra; each entry's ynum decides
	 * whether submitOrder sends that entry.
	 */
	List<StyleName> styleItems = new ArrayList<StyleName>();
	BaseListAdapter<StyleName> styleAdapter = new ShopOrderStyleAdapter(this);
	ImageView addButton;
	ImageView minusButton;
	private String orderType;
	private int goodsNum;

	AQuery query;
	protected LayoutInflater inflater;
	int quantity;
	int inventory;
	double price;
	/**
	 * Set here only by ACTION_DATA broadcasts, and submitOrder sends it as it stands.
	 */
	String addressId;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_shop_order);
	}

	@Override
	protected void initViews() {
		super.initViews();

		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		inflater = this.getLayoutInflater();

		// The launcher bitmap is passed to AQuery as the preset image shown while the goods
		// picture loads.
		placeholderDrawable = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_launcher);
		imageSize = getResources().getDimensionPixelSize(
				R.dimen.avatar_size);
		styleList = (ListView) findViewById(R.id.listView1);
		styleList.setAdapter(styleAdapter);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(new ShopOrderBackClickListener(this));
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.goods_qr);
		addressView = (TextView) findViewById(R.id.tv_address);
		goodsNameView = (TextView) findViewById(R.id.tv_goods_name);
		totalView = (TextView) findViewById(R.id.tv_money);
		nameView = (TextView) findViewById(R.id.tv_name);
		postageView = (TextView) findViewById(R.id.tv_ps);
		goodsMoneyView = (TextView) findViewById(R.id.tv_goods_money);
		goodsImage = (ImageView) findViewById(R.id.iv_image);
		remarkEdit = (EditText) findViewById(R.id.ed_ly);
		submitButton = (Button) findViewById(R.id.btn_tj);

		// The "data" extra must be a GoodsDetails JSON string; if it parses to null, the block
		// below is skipped and its views and fields stay unset.
		goods = JSON.parseObject(getIntent().getStringExtra("data"),
				GoodsDetails.class);
		if (goods != null) {
			// Loads the picture with memory and file caching at imageSize target width, uses
			// bg_white as the fallback, shows the launcher bitmap meanwhile, and fades it in at
			// aspect ratio 1.0.
			query.id(goodsImage).image(
					goods.getPic(), true, true, imageSize,
					R.drawable.bg_white, placeholderDrawable.getBitmap(),
					AQuery.FADE_IN, 1.0F);

			goodsNameView.setText(goods.getTitle());
			goodsMoneyView.setText("¥ " + goods.getDep_price());
			// The starting total is the deposit price plus postage, both parsed as doubles; for
			// example "120.5" and "10" give 130.5, shown as "130.5". A non-numeric value in either
			// throws NumberFormatException.
			double postage = (Double.valueOf(goods.getDep_price()) + Double
					.valueOf(goods.getPostage()));

			totalView.setText(String.valueOf(postage));

			price = Double.valueOf(goods.getDep_price());

			// An is_postage of "0" shows the goods_yf label followed by the postage amount, "1"
			// shows the goods_by string, and any other value leaves the view as laid out.
			if (goods.getIs_postage().equals("0")) {
				postageView.setText(this.getBaseContext().getResources()
						.getString(R.string.goods_yf) + goods.getPostage());
			} else if (goods.getIs_postage().equals("1")) {
				postageView.setText(R.string.goods_by);
			}
			// Inventory must be an integer string; anything else throws NumberFormatException.
			inventory = Integer.parseInt(goods.getInventory());
		}

		// Style goods take the style_name JSON array; if it parses to null, the list stays empty.
		if (goods.isIs_has_style()) {
			styles = JSON.parseArray(
					getIntent().getStringExtra("style_name"),
					StyleName.class);
			if (styles != null) {
				styleItems.addAll(styles);
				styleAdapter.notifyDataSetChanged();
				ListViewUtils.setListViewHeightBasedOnChildren(styleList);
			}
		}

		addressLayout = (LinearLayout) findViewById(R.id.ll_address);
		addressLayout.setOnClickListener(new ShopOrderAddressClickListener(this));
		submitButton.setOnClickListener(new ShopOrderSubmitClickListener(this));
		numLayout = (LinearLayout) findViewById(R.id.ll_num);
		numEdit = (EditText) findViewById(R.id.ed_num);

		orderType = getIntent().getStringExtra("type");
		// The goods_num extra must be an integer string; a missing or non-numeric value throws
		// NumberFormatException.
		goodsNum = Integer.parseInt(getIntent().getStringExtra("goods_num"));

		// Exactly one input is shown: the style list for style goods, or the quantity row
		// otherwise, matching the two branches in submitOrder.
		if (goods.isIs_has_style()) {
			numLayout.setVisibility(View.GONE);
			styleList.setVisibility(View.VISIBLE);
		} else {
			numLayout.setVisibility(View.VISIBLE);
			styleList.setVisibility(View.GONE);
		}

		// Each edit of the quantity text is passed to the total watcher, which holds this
		// activity.
		numEdit.addTextChangedListener(new ShopOrderTotalWatcher(this));
		addButton = (ImageView) findViewById(R.id.iv_add);
		minusButton = (ImageView) findViewById(R.id.iv_del);
		addButton.setOnClickListener(new ShopOrderIncreaseClickListener(this));
		minusButton.setOnClickListener(new ShopOrderDecreaseClickListener(this));
		// Subscribes to ACTION_DATA so that handleBroadcast receives the chosen address.
		registerAction(ACTION_DATA);
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		if (ACTION_DATA.equals(intent.getAction())) {
			String name = intent.getStringExtra("name");
			nameView.setText(name);
			String adddress = intent.getStringExtra("name1");
			addressView.setText(adddress);
			addressId = intent.getStringExtra("addressid");
		}
	}

	@Override
	protected void initData() {
		super.initData();

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", LoveGolfApplication.getGid());
		String url = ApiEndpoints.GET_USER_DEFAULT_ADDRESS;
		query.progress(loadingDialog).ajax(url, params, String.class,
				new ShopOrderAddressCallback(this));
	}

	/**
	 * Posts the buyer's gid and token, the seller's user_id and the goods id. total_price is the
	 * text currently shown in totalView, so the total on screen must be current before this is
	 * called.
	 */
	final void submitOrder() {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("buy_user_id", LoveGolfApplication.getGid());
		params.put("token", LoveGolfApplication.getToken());
		params.put("goods_id", goods.getId());
		params.put("user_id", goods.getUser_id());
		params.put("total_price", totalView.getText().toString());

		// only styles with a chosen quantity are sent
		JsonArray array = new JsonArray();
		for (StyleName style : styleItems) {
			if (style.getYnum() != null) {
				JsonObject obj = new JsonObject();
				obj.addProperty("id", style.getId());
				obj.addProperty("num", style.getYnum());
				array.add(obj);
			}
		}

		// Style goods send the JSON array of {id, num} objects with goods_num fixed at "1". Plain
		// goods send an empty style and the quantity text as typed, for example "3".
		if (goods.isIs_has_style()) {
			params.put("style", array);
			params.put("goods_num", "1");
		} else {
			params.put("style", "");
			params.put("goods_num", numEdit.getText().toString());
		}
		params.put("address", addressId);
		params.put("notice", remarkEdit.getText().toString());
		String url = ApiEndpoints.SAVE_GOODS_ORDER;
		query.progress(loadingDialog).ajax(url, params, String.class,
				new ShopOrderSubmitCallback(this));
	}

	/**
	 * Holds the row views that the style adapter binds for each StyleName.
	 */
	class StyleViewHolder extends BaseListAdapter.ViewHolder {
		TextView titleView;
		TextView countView;
		ImageView thumbView;
		ImageView checkView;
	}

}
