/*
 * Recharge screen: the typed amount is posted to SAVE_RECHARGE_ORDER, and RechargeOrderCallback
 * turns the returned order number into a signed Alipay order that AlipayPayTask runs on a new
 * thread. payHandler is an AlipayResultHandler bound to this activity. reportPaySuccess posts
 * order_id, price and pay_type to GOODS_ORDER_PAY_SUCCESS, and RechargePaidCallback then
 * broadcasts and closes the screen. The fields money and orderId carry state between these steps,
 * so the reported price is the amount from the latest confirm click.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.OrderNo;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * 余额充值(支付宝)
 */
public class AplyDetailsActivity extends BaseActivity implements View.OnClickListener {
	private AQuery aQuery;
	private LoadingDialog loadingDialog;
	private EditText moneyInput;
	/**
	 * Written on each confirm click and read later by the order callback and reportPaySuccess.
	 */
	private String money;
	/**
	 * Order number from the last successful order reply; null when that reply carried no result.
	 */
	String orderId;
	Handler payHandler = new AlipayResultHandler(this);

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_aply_details);
	}

	@Override
	protected void initViews() {
		super.initViews();
		aQuery = new AQuery(this);
		loadingDialog = new LoadingDialog(this);
		findViewById(R.id.iv_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.pay_recharge);
		((TextView) findViewById(R.id.tv_money)).setText(getString(R.string.members_ye) + ":"
				+ (LoveGolfApplication.getBalance() == null ? "0.0" : LoveGolfApplication.getBalance()));
		moneyInput = (EditText) findViewById(R.id.ed_money);
		findViewById(R.id.btn_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_ok:// 生成充值订单
			// The raw text goes straight into the request as money.
			money = moneyInput.getText().toString();
			Map<String, String> params = new HashMap<String, String>();
			// user_id comes from getGid, as on the bank binding screen, not from getId.
			params.put("user_id", LoveGolfApplication.getGid());
			params.put("token", LoveGolfApplication.getToken());
			params.put("money", money);
			aQuery.progress(loadingDialog).ajax(ApiEndpoints.SAVE_RECHARGE_ORDER, params, String.class, new RechargeOrderCallback());
			break;
		default:
			break;
		}
	}

	/**
	 * 充值订单生成后调起支付宝
	 */
	class RechargeOrderCallback extends AjaxCallback<String> {
		@Override
		public void callback(String url, String object, AjaxStatus status) {
			CallResponse pc = HttpResponseHelper.parseResponse(url, object, status);
			if (pc != null && pc.getStatus() == 200) {
				OrderNo order = pc.getResult(OrderNo.class);
				// A 200 reply without a result still goes on, with a null order id passed into the
				// Alipay order.
				orderId = order == null ? null : order.getOrderno();
				// The empty string and "4" are handed to PlatformPayClubActivity.buildAlipayOrder
				// as they are; the resulting string is signed before the pay task gets it.
				String data = PlatformPayClubActivity.buildAlipayOrder(orderId, "", "4", money);
				String payInfo = PlatformPayClubActivity.signedPayInfo(data);
				// AlipayPayTask runs on a fresh thread rather than on the UI thread.
				new Thread(new AlipayPayTask(AplyDetailsActivity.this, payInfo)).start();
			} else if (pc != null) {
				Toast.makeText(AplyDetailsActivity.this, pc.getStatusReson(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 支付成功后通知服务端，返回钱包并刷新
	 */
	final void reportPaySuccess() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", orderId);
		params.put("price", money);
		// pay_type goes out as the integer 2, and price is the same money string the order was
		// created with.
		params.put("pay_type", 2);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.GOODS_ORDER_PAY_SUCCESS, params, String.class, new RechargePaidCallback());
	}

	class RechargePaidCallback extends AjaxCallback<String> {
		@Override
		public void callback(String url, String object, AjaxStatus status) {
			CallResponse pc = HttpResponseHelper.parseResponse(url, object, status);
			if (pc != null && pc.getStatus() == 200) {
				// The ACTION_EXTRA_DATA broadcast lets other registered screens reload before this
				// one closes.
				sendBroadcast(new Intent(ACTION_EXTRA_DATA));
				finish();
			} else if (pc != null) {
				Toast.makeText(AplyDetailsActivity.this, pc.getStatusReson(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
