/*
 * Pays for a shop order by balance, Alipay or UnionPay, using the order_id, price and name extras.
 * Tapping a method row records payType and highlights its icon. OK then posts a balance payment,
 * or signs an Alipay order and pays on a new thread, or asks the server for UnionPay order info.
 * Third-party success ends in notifyOrderPaid, and the ACTION_EXTRA_DATA broadcast closes the
 * page.
 */
package com.android.lovegolf.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.endpoints.ApiEndpoints;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

/**
 * 商城订单支付：余额、支付宝、银联
 * extras: order_id 订单号, price 金额, name 商品名称(下单后进入时才有)
 */
public class ShopPlatformPayActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, Runnable {
	/**
	 * These values match the paytype numbering on the platform pay page, where 3 is WeChat, which
	 * this page does not offer.
	 */
	private static final int PAY_TYPE_BALANCE = 1, PAY_TYPE_ALIPAY = 2, PAY_TYPE_UNIONPAY = 4;
	String orderId;
	private String price;
	private String name;
	/**
	 * Stays 0 until a method is chosen; while it is 0, OK does nothing.
	 */
	int payType;
	View rootLayout;
	Context context;
	Handler resultHandler = new ShopPlatformPayHandler(this);
	int retryCount;
	ProgressDialog progressDialog;
	/**
	 * Created with the activity on the main thread, so handleMessage runs there after run() posts
	 * the UnionPay serial number.
	 */
	private final Handler unionHandler = new Handler(this);
	private final View.OnClickListener itemsClickListener = new ShopPlatformPayClickListener(this);
	private AQuery aQuery;
	private LoadingDialog loadingDialog;
	private ImageView balanceIcon, alipayIcon, unionpayIcon;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_shop_platform_pay);
	}

	@Override
	protected void initViews() {
		context = this;
		aQuery = new AQuery(this);
		loadingDialog = new LoadingDialog(this);
		orderId = getIntent().getStringExtra("order_id");
		price = getIntent().getStringExtra("price");
		name = getIntent().getStringExtra("name");
		((TextView) findViewById(R.id.tv_title)).setText(R.string.order_zf);
		findViewById(R.id.iv_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_name)).setText(name);
		((TextView) findViewById(R.id.tv_moneys)).setText(price);
		((TextView) findViewById(R.id.tv_money)).setText(getString(R.string.members_ye) + ":"
				+ (LoveGolfApplication.getBalance() == null ? "0" : LoveGolfApplication.getBalance()));
		balanceIcon = (ImageView) findViewById(R.id.iv_xz1);
		alipayIcon = (ImageView) findViewById(R.id.iv_xz2);
		unionpayIcon = (ImageView) findViewById(R.id.iv_xz4);
		findViewById(R.id.ll_pt).setOnClickListener(this);
		findViewById(R.id.ll_zfb).setOnClickListener(this);
		findViewById(R.id.ll_yl).setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		rootLayout = findViewById(R.id.ll_all);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.ll_pt:
			choose(PAY_TYPE_BALANCE, balanceIcon);
			break;
		case R.id.ll_zfb:
			choose(PAY_TYPE_ALIPAY, alipayIcon);
			break;
		case R.id.ll_yl:
			choose(PAY_TYPE_UNIONPAY, unionpayIcon);
			break;
		case R.id.btn_ok:
			if (payType == PAY_TYPE_BALANCE) {
				payByBalance();
			} else if (payType == PAY_TYPE_ALIPAY) {
				new Thread(new ShopPlatformPayRunnable(this, buildAlipayOrder())).start();
			} else if (payType == PAY_TYPE_UNIONPAY) {
				requestUnionOrder();
			}
			break;
		}
	}

	private void choose(int type, ImageView icon) {
		payType = type;
		balanceIcon.setBackgroundResource(R.drawable.ic_order_wxz);
		alipayIcon.setBackgroundResource(R.drawable.ic_order_wxz);
		unionpayIcon.setBackgroundResource(R.drawable.ic_order_wxz);
		// All three icons are reset first, so only the chosen one stays highlighted.
		icon.setBackgroundResource(R.drawable.ic_order_xz);
	}

	/** 余额支付 */
	private void payByBalance() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("token", LoveGolfApplication.getToken());
		params.put("order_id", orderId);
		params.put("price", price);
		// Sends user_id and token along with the order, unlike the third-party routes.
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.PAY_SUCCESS_BY_BALANCE, params, String.class,
				new ShopPlatformBalanceCallback(this));
	}

	/** 银联：先向后台取交易流水号 */
	private void requestUnionOrder() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", orderId);
		params.put("money", price);
		params.put("type", "4");
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.UNION_PAY_ORDER_INFO, params, String.class,
				new ShopPlatformUnionPayCallback(this));
	}

	/** 向银联测试服务器取交易流水号，交给银联支付控件 */
	@Override
	public void run() {
		Message msg = unionHandler.obtainMessage();
		msg.obj = PlatformPayClubActivity.fetchUnionTn();
		unionHandler.sendMessage(msg);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// progressDialog must be set before run() posts its message.
		progressDialog.dismiss();
		PlatformPayClubActivity.startUnionPay(this, (String) msg.obj, new ShopPlatformPayCancelListener(this),
				new ShopPlatformPayConfirmListener(this), new ShopPlatformPayDismissListener(this));
		return false;
	}

	/** 支付宝订单信息，签名后交给支付宝 */
	private String buildAlipayOrder() {
		// The product name fills both middle arguments; it is null when the page was opened
		// without a name extra.
		String data = PlatformPayClubActivity.buildAlipayOrder(orderId, name, name, price);
		return PlatformPayClubActivity.signedPayInfo(data);
	}

	/** 第三方支付成功后通知后台 */
	final void notifyOrderPaid() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", orderId);
		params.put("price", price);
		// payType is sent as an int; for third-party payments it is 2 or 4.
		params.put("pay_type", payType);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.GOODS_ORDER_PAY_SUCCESS, params, String.class,
				new ShopPlatformPayPopupCallback(this));
	}

	/** 银联支付控件返回 pay_result：success、fail、cancel */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Missing data or extras means nothing is shown.
		if (data == null || data.getExtras() == null) {
			return;
		}
		String result = data.getExtras().getString("pay_result");
		// Success skips the dialog and goes straight to the paid notice.
		if ("success".equalsIgnoreCase(result)) {
			notifyOrderPaid();
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Any result other than fail, including null or unknown text, is shown as cancelled.
		builder.setMessage("fail".equalsIgnoreCase(result) ? R.string.pay_fail : R.string.pay_cancel);
		builder.setNegativeButton(R.string.ok, new ShopPlatformPayCloseListener(this));
		builder.create().show();
	}

	/** 支付成功弹窗关闭后(EXTRA_DATA)离开支付页 */
	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		// Other broadcast actions are ignored here.
		if (ACTION_EXTRA_DATA.equals(intent.getAction())) {
			finish();
		}
	}
}
