/*
 * Payment screen for a team activity fee. The rows pick a channel from 1 to 4 and the OK button
 * posts the member, activity, type and price. Balance payment goes straight to MEMBER_PAY; every
 * other channel first creates an order through CREATE_TWO_ORDER. startAlipay, BalancePayTask and
 * requestUnionOrder rely on orderNo, which this class only reads. For UnionPay, run() fetches a
 * trade number on a worker thread and hands it to unionHandler; handleMessage starts the UnionPay
 * control, and its result returns in onActivityResult.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;


import wxapi.WxApi;
import wxapi.WxApiFactory;

/**
 * 活动费用支付(报名球队活动)
 * 1,余额支付
 * 2,支付宝
 * 3,微信
 * 4,银联
 */
public class PayingPlatformPayActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, Runnable {
	private AQuery aQuery;
	private LoadingDialog loadingDialog;
	private ImageView[] payIcons;
	private String activeId, type;
	/**
	 * Created during field initialisation, so it is ready before any channel is chosen.
	 */
	final WxApi wxApi = WxApiFactory.createWxApi(this, null);
	Handler messageHandler = new AlipayResultHandler2(this);
	String price, orderNo;
	View rootLayout;
	/**
	 * 0 means nothing is selected yet; any value other than 1, including 0, takes the order path
	 * when OK is pressed.
	 */
	int payChannel;
	int pendingState;
	/**
	 * handleMessage dismisses this dialog, so it has to be assigned before the union thread posts
	 * its message.
	 */
	ProgressDialog progressDialog;
	Context context = this;
	/**
	 * Created on the main thread at field initialisation, so messages from the worker thread are
	 * delivered on the main thread to this activity's handleMessage.
	 */
	private final Handler unionHandler = new Handler(this);
	private final View.OnClickListener itemsClickListener = new PayingPlatformPayClickListener(this);

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_paying_platform_pay);
	}

	@Override
	protected void initViews() {
		super.initViews();
		aQuery = new AQuery(this);
		loadingDialog = new LoadingDialog(this);
		findViewById(R.id.iv_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.order_zf);
		rootLayout = findViewById(R.id.ll_all);
		payIcons = new ImageView[] { (ImageView) findViewById(R.id.iv_xz1), (ImageView) findViewById(R.id.iv_xz2),
				(ImageView) findViewById(R.id.iv_xz3), (ImageView) findViewById(R.id.iv_xz4) };
		for (int id : new int[] { R.id.ll_pt, R.id.ll_zfb, R.id.ll_wx, R.id.ll_yl, R.id.btn_ok }) {
			findViewById(id).setOnClickListener(this);
		}
		// Selecting 0 marks no icon.
		selectPay(0);

		activeId = getIntent().getStringExtra("");// 活动id，活动详情以空键名传入
		price = getIntent().getStringExtra("price");
		type = getIntent().getStringExtra("type");
		((TextView) findViewById(R.id.tv_moneys)).setText(price);
		((TextView) findViewById(R.id.tv_time)).setText(getIntent().getStringExtra("time"));
		((TextView) findViewById(R.id.tv_money)).setText(getString(R.string.members_ye) + ":"
				+ (LoveGolfApplication.getBalance() == null ? "0.0" : LoveGolfApplication.getBalance()));
	}

	/**
	 * Icon i matches channel i + 1: channel 3 marks icon 2, and channel 0 leaves every icon
	 * unmarked.
	 */
	private void selectPay(int channel) {
		payChannel = channel;
		for (int i = 0; i < payIcons.length; i++) {
			payIcons[i].setBackgroundResource(i + 1 == channel ? R.drawable.ic_order_xz : R.drawable.ic_order_wxz);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.ll_pt:
			selectPay(1);
			break;
		case R.id.ll_zfb:
			selectPay(2);
			break;
		case R.id.ll_wx:
			selectPay(3);
			break;
		case R.id.ll_yl:
			selectPay(4);
			break;
		case R.id.btn_ok:
			Map<String, String> params = new HashMap<String, String>();
			params.put("mid", LoveGolfApplication.getGid());
			params.put("tel", LoveGolfApplication.getTel());
			params.put("token", LoveGolfApplication.getToken());
			params.put("id", activeId);
			params.put("type", type);
			params.put("price", price);
			// The channel is sent as a string, for example "2" for Alipay.
			params.put("paytype", String.valueOf(payChannel));
			if (payChannel == 1) {// 余额支付
				aQuery.progress(loadingDialog).ajax(ApiEndpoints.MEMBER_PAY, params, String.class, new PayingPlatformPopupCallback(this));
			} else {// 生成订单后调起支付
				aQuery.progress(loadingDialog).ajax(ApiEndpoints.CREATE_TWO_ORDER, params, String.class, new PayingPlatformOrderCallback(this));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		if (ACTION_EXTRA_DATA.equals(intent.getAction())) {// 支付成功的弹窗已关闭
			finish();
		}
	}

	/**
	 * 支付成功后通知服务端
	 */
	final void reportPaySuccess() {
		// Uses the orderNo of the created order; unlike the order request, pay_type is put here as
		// an int.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", orderNo);
		params.put("price", price);
		params.put("pay_type", payChannel);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.COM_ORDER_PAY_SUCCESS, params, String.class, new PayingPlatformPopupPlainCallback(this));
	}

	/**
	 * 支付宝支付
	 */
	final void startAlipay() {
		// The order string is built and signed with PlatformPayClubActivity's helpers, and the
		// payment call then runs on a separate thread, off the main thread.
		String data = PlatformPayClubActivity.buildAlipayOrder(orderNo, "", "4", price);
		String payInfo = PlatformPayClubActivity.signedPayInfo(data);
		new Thread(new PayingPlatformAlipayRunnable(this, payInfo)).start();
	}

	/**
	 * 银联订单
	 */
	final void requestUnionOrder() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderNo);
		params.put("money", price);
		params.put("type", "4");
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.UNION_PAY_ORDER_INFO, params, String.class, new PayingPlatformUnionPayCallback(this));
	}

	/**
	 * 微信统一下单，取得prepay_id后调起微信支付
	 */
	class BalancePayTask extends WeixinPrepayTask {
		/**
		 * orderNo and price are passed when the task is constructed, so it must be created only
		 * after orderNo has been set.
		 */
		BalancePayTask() {
			super(PayingPlatformPayActivity.this, wxApi, orderNo, price);
		}
	}

	/**
	 * 向银联测试服务器取交易流水号，交给银联支付控件
	 */
	@Override
	public void run() {
		// Runs on a worker thread; the trade number travels in msg.obj to the main-thread handler.
		Message msg = unionHandler.obtainMessage();
		msg.obj = PlatformPayClubActivity.fetchUnionTn();
		unionHandler.sendMessage(msg);
	}

	@Override
	public boolean handleMessage(Message msg) {
		progressDialog.dismiss();
		PlatformPayClubActivity.startUnionPay(this, (String) msg.obj, new PayingPlatformCancelListener(this),
				new PayingPlatformConfirmListener(this), new PayingPlatformDismissListener(this));
		// Returning false lets the Handler's own handleMessage run after this one.
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// No data, for example from a result without extras, ends here without a dialog.
		if (data == null) {
			return;
		}
		// 银联支付控件返回：success、fail、cancel
		String str = data.getExtras().getString("pay_result");
		String msg = "";
		// Only "success" reports to the server; any value other than the three listed leaves msg
		// empty, and the dialog still shows.
		if (str.equalsIgnoreCase("success")) {
			reportPaySuccess();
			msg = "支付成功！";
		} else if (str.equalsIgnoreCase("fail")) {
			msg = "支付失败！";
		} else if (str.equalsIgnoreCase("cancel")) {
			msg = "用户取消了支付";
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("支付结果通知");
		builder.setMessage(msg);
		builder.setNegativeButton("确定", new DismissDialogClickListener(this));
		builder.create().show();
	}
}
