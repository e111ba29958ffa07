/*
 * Pays for an already created course or driving-range order by balance, Alipay, WeChat or
 * UnionPay. initViews reads the order from the intent extras and wires up the pay-method rows.
 * initData then asks the server for coupon data and, for driving-range orders, the per-box and
 * per-hour prices. The OK button posts MEMBER_PAY with the chosen method. Callback and listener
 * classes in this package take this activity and use its package-visible fields, such as price,
 * orderNo, payMethod and progressDialog, and its helpers notifyOrderPaid, startAlipayPay and
 * requestUnionOrder.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.widgets.LoadingDialog;
import com.android.lovegolf.widgets.StadiumOrderPopup;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;


import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import wxapi.WxApi;
import wxapi.WxApiFactory;
import wxpay.PayRequest;

/**
 * 订单平台支付(已生成的订单：球场、练习场预定及我的订单里的立即支付)
 * 1,余额支付
 * 2,支付宝
 * 3,微信
 * 4,银联
 */
public class PlatformPayActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, Runnable {
	private AQuery aQuery;
	private LoadingDialog loadingDialog;
	private ImageView[] payIcons;
	EditText boxesInput, hoursInput;
	private String fieldId, order;
	/**
	 * Created during field initialization, so it exists before initViews and is shared by every
	 * WeChat prepay task built from this activity.
	 */
	final WxApi wxApi = WxApiFactory.createWxApi(this, null);
	Handler handler = new PlatformPayHandler(this);
	String orderNo;
	View rootLayout;
	/**
	 * Stays 0 until a row is tapped, then holds 1 balance, 2 Alipay, 3 WeChat or 4 UnionPay; it is
	 * sent as paytype and as pay_type.
	 */
	int payMethod;
	String payType;//type:1球场 2练习场
	/**
	 * Amount as text, refreshed from priceView when OK is pressed; the Alipay, UnionPay, WeChat
	 * and paid-notice requests all send this value.
	 */
	String price;
	TextView priceView, moneyTotalView;
	double totalAmount;
	CompoundButton useBalanceBox;
	/**
	 * Sent as iscoupon with the payment request; starts as "0".
	 */
	String useCoupon = "0";
	String couponRate, extraInfo, extraNote;
	View orderLayout1, orderLayout2;
	int retryCount;
	ProgressDialog progressDialog;
	Context context = this;
	/**
	 * Created with the activity on the main thread, so handleMessage runs there after run() posts
	 * the UnionPay serial number.
	 */
	private final Handler unionHandler = new Handler(this);
	private final View.OnClickListener itemsClickListener = new PlatformPayClickListener(this);

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_platform_pay);
	}

	@Override
	protected void initViews() {
		super.initViews();
		aQuery = new AQuery(this);
		loadingDialog = new LoadingDialog(this);
		findViewById(R.id.iv_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.order_zf);
		rootLayout = findViewById(R.id.ll_all);
		// 球场订单的应付金额与练习场按球箱、小时算出的金额显示在同一处
		priceView = moneyTotalView = (TextView) findViewById(R.id.tv_moneys);
		useBalanceBox = (CompoundButton) findViewById(R.id.CheckBox);
		orderLayout1 = findViewById(R.id.ll_order1);
		orderLayout2 = findViewById(R.id.ll_order2);
		boxesInput = (EditText) findViewById(R.id.ed_perbox);
		hoursInput = (EditText) findViewById(R.id.ed_perhour);
		payIcons = new ImageView[] { (ImageView) findViewById(R.id.iv_xz1), (ImageView) findViewById(R.id.iv_xz2),
				(ImageView) findViewById(R.id.iv_xz3), (ImageView) findViewById(R.id.iv_xz4) };
		for (int id : new int[] { R.id.ll_pt, R.id.ll_zfb, R.id.ll_wx, R.id.ll_yl, R.id.btn_ok }) {
			findViewById(id).setOnClickListener(this);
		}
		// Icon indexes map to methods 1 to 4, so method 0 leaves every icon unselected and
		// payMethod at 0 until the user picks a row.
		selectPay(0);

		payType = getIntent().getStringExtra("type");
		fieldId = getIntent().getStringExtra("id");
		order = getIntent().getStringExtra("order");//order:1练习场 2球场
		orderNo = getIntent().getStringExtra("orderno");
		couponRate = getIntent().getStringExtra("recoupon");
		// 练习场预定传来的price是int，其余是String
		price = String.valueOf(getIntent().getExtras().get("price"));
		priceView.setText(price);
		((TextView) findViewById(R.id.tv_money)).setText(getString(R.string.members_ye) + ":"
				+ (LoveGolfApplication.getBalance() == null ? "0.0" : LoveGolfApplication.getBalance()));

		useBalanceBox.setOnCheckedChangeListener(new PlatformBalanceToggleListener(this));
		boxesInput.addTextChangedListener(new PlatformBoxPriceWatcher(this));
		hoursInput.addTextChangedListener(new PlatformHourPriceWatcher(this));
		registerAction(ACTION_EXTRA_DATA1);
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, String> params = new HashMap<String, String>();
		params.put("mid", LoveGolfApplication.getGid());
		params.put("id", fieldId);
		params.put("type", payType);
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.RETURN_COUPON, params, String.class, new PlatformCouponCallback(this));
		// order uses "1" for driving range while payType uses "1" for course, so the two extras
		// are not interchangeable.
		if ("1".equals(order)) {// 练习场：每球箱、每小时价格
			Map<String, String> lxParams = new HashMap<String, String>();
			lxParams.put("id", fieldId);
			lxParams.put("orderno", orderNo);
			lxParams.put("tel", LoveGolfApplication.getTel());
			lxParams.put("token", LoveGolfApplication.getToken());
			aQuery.ajax(ApiEndpoints.GET_LX_LAST_ORDER, lxParams, String.class, new PlatformPriceCallback(this));
		}
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		// Sends ACTION_STADIUM to any registered receivers, then closes this page.
		if (ACTION_EXTRA_DATA1.equals(intent.getAction())) {// 支付成功的弹窗已关闭
			sendBroadcast(new Intent(ACTION_STADIUM));
			finish();
		}
	}

	private void selectPay(int method) {
		payMethod = method;
		for (int i = 0; i < payIcons.length; i++) {
			// The test i + 1 == method highlights one icon for methods 1 to 4; for example, method
			// 3 marks payIcons[2], the WeChat row.
			payIcons[i].setBackgroundResource(i + 1 == method ? R.drawable.ic_order_xz : R.drawable.ic_order_wxz);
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
			// 余额支付由服务端扣费；其余方式登记后再调起支付
			price = priceView.getText().toString();
			Map<String, String> params = new HashMap<String, String>();
			params.put("mid", LoveGolfApplication.getGid());
			params.put("tel", LoveGolfApplication.getTel());
			params.put("token", LoveGolfApplication.getToken());
			params.put("id", fieldId);
			params.put("orderno", orderNo);
			params.put("price", price);
			params.put("iscoupon", useCoupon);
			params.put("paytype", String.valueOf(payMethod));
			// Boxes and hours are sent for every order type, holding whatever the inputs contain,
			// possibly empty.
			params.put("boxes", boxesInput.getText().toString());
			params.put("hours", hoursInput.getText().toString());
			// Balance payments (method 1) go to PlatformBalanceCallback; every other value,
			// including 0 when no row was chosen, goes to PlatformPayResultCallback.
			aQuery.progress(loadingDialog).ajax(ApiEndpoints.MEMBER_PAY, params, String.class,
					payMethod == 1 ? new PlatformBalanceCallback(this) : new PlatformPayResultCallback(this));
			break;
		default:
			break;
		}
	}

	/**
	 * 支付成功后通知服务端
	 */
	final void notifyOrderPaid() {
		// Sends the same price and payMethod used for the payment, so it belongs after OK has
		// refreshed price.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", orderNo);
		params.put("price", price);
		params.put("pay_type", payMethod);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.MEMBER_ORDER_PAY_SUCCESS, params, String.class, new PlatformPopupCallback(this));
	}

	/**
	 * 支付宝支付
	 */
	final void startAlipayPay() {
		String data = PlatformPayClubActivity.buildAlipayOrder(orderNo, "", "4", price);
		String payInfo = PlatformPayClubActivity.signedPayInfo(data);
		// The payment runs on a new thread so the Alipay call does not block the main thread.
		new Thread(new PlatformAlipayRunnable(this, payInfo)).start();
	}

	/**
	 * 银联订单
	 */
	final void requestUnionOrder() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderNo);
		params.put("money", price);
		params.put("type", "4");
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.UNION_PAY_ORDER_INFO, params, String.class, new PlatformUnionPayCallback(this));
	}

	/**
	 * 微信统一下单，取得prepay_id后调起微信支付
	 */
	class BalancePayTask extends WeixinPrepayTask {
		BalancePayTask() {
			// Captures orderNo and price as they are at construction, so create the task after OK
			// has refreshed price.
			super(PlatformPayActivity.this, wxApi, orderNo, price);
		}
	}

	/**
	 * 向银联测试服务器取交易流水号，交给银联支付控件
	 */
	@Override
	public void run() {
		Message msg = unionHandler.obtainMessage();
		msg.obj = PlatformPayClubActivity.fetchUnionTn();
		unionHandler.sendMessage(msg);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// progressDialog must be assigned before run() posts its message.
		progressDialog.dismiss();
		PlatformPayClubActivity.startUnionPay(this, (String) msg.obj, new PlatformCancelListener(this),
				new PlatformConfirmListener(this), new PlatformDismissListener(this));
		// Returning false lets the Handler's own handleMessage run too; the base Handler's version
		// does nothing.
		return false;
	}

	static PayRequest buildPayRequest(String prepayId) {
		PayRequest req = new PayRequest();
		req.appId = "";
		req.partnerId = "";
		req.prepayId = prepayId;
		req.packageValue = "Sign=WXPay";
		req.nonceStr = PlatformPayClubActivity.createNonceStr();
		req.timeStamp = String.valueOf(PlatformPayClubActivity.currentTimestamp());
		// Keys are added in ascending order (appid, noncestr, package, partnerid, prepayid,
		// timestamp), as WeChat's MD5 signing expects sorted parameters.
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", req.appId));
		signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
		signParams.add(new BasicNameValuePair("package", req.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
		req.sign = PlatformPayClubActivity.signMd5(signParams);
		return req;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Without result data nothing is shown.
		if (data == null) {
			return;
		}
		// 银联支付控件返回：success、fail、cancel
		String str = data.getExtras().getString("pay_result");
		// Stays empty for any result other than success, fail or cancel, so the dialog can show a
		// blank message.
		String msg = "";
		if (str.equalsIgnoreCase("success")) {
			// Only success also shows the order popup behind the result dialog.
			new StadiumOrderPopup(this, orderNo).showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
			msg = "支付成功！";
		} else if (str.equalsIgnoreCase("fail")) {
			msg = "支付失败！";
		} else if (str.equalsIgnoreCase("cancel")) {
			msg = "用户取消了支付";
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("支付结果通知");
		builder.setMessage(msg);
		builder.setNegativeButton("确定", new PlatformCloseListener(this));
		builder.create().show();
	}
}
