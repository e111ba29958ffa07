/*
 * Requests a WeChat prepay id off the main thread, then starts WeChat payment with it. A progress
 * dialog is shown in onPreExecute and dismissed in onPostExecute, so it covers the request. The
 * order XML, host IP and reply parsing come from static helpers on PlatformPayClubActivity, and
 * the pay request is built by PlatformPayActivity.
 */
package com.android.lovegolf.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import app.endpoints.ApiEndpoints;

import java.util.Map;

import net.sourceforge.simcpux.Util;

import wxapi.WxApi;

/**
 * 微信统一下单，取得prepay_id后调起微信支付（各支付页的 BalancePayTask）
 */
class WeixinPrepayTask extends AsyncTask<Void, Void, Map<String, String>> {
	private final Activity activity;
	private final WxApi wxApi;
	private final String orderNo;
	private final String price;
	private ProgressDialog dialog;

	WeixinPrepayTask(Activity activity, WxApi wxApi, String orderNo, String price) {
		this.activity = activity;
		this.wxApi = wxApi;
		this.orderNo = orderNo;
		this.price = price;
	}

	@Override
	protected void onPreExecute() {
		dialog = ProgressDialog.show(activity, activity.getString(R.string.app_tip), activity.getString(R.string.getting_prepayid));
	}

	@Override
	protected Map<String, String> doInBackground(Void... params) {
		byte[] buf = Util.httpPost(ApiEndpoints.WECHAT_UNIFIED_ORDER,
				PlatformPayClubActivity.buildWeixinOrderXml(activity, orderNo, PlatformPayClubActivity.getHostIp(), price));
		// A null response body yields a null map and no parse attempt.
		return buf == null ? null : PlatformPayClubActivity.parseXml(new String(buf));
	}

	@Override
	protected void onPostExecute(Map<String, String> result) {
		dialog.dismiss();
		// With a null result the dialog is still dismissed first, and the flow then ends with no
		// message and no payment.
		if (result == null) {
			return;
		}
		wxApi.registerApp("");
		wxApi.sendReq(PlatformPayActivity.buildPayRequest(result.get("prepay_id")));
	}
}
