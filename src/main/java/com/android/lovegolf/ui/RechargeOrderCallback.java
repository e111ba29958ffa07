package com.android.lovegolf.ui;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * 充值的两步返回：还没有订单号时是生成订单（记下 orderno 去付款），有了则是付款成功的确认（通知刷新并关闭）
 */
class RechargeOrderCallback extends AjaxCallback<String> {
	final AplyDetailsActivity activity;

	RechargeOrderCallback(AplyDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		if (response == null || response.getStatus() != 200) {
			if (response != null) {
				Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			}
		} else if (activity.orderId == null) {
			activity.orderId = JSON.parseObject(response.getResult()).getString("orderno");
			activity.pay();
		} else {
			activity.sendBroadcast(new Intent(BaseActivity.ACTION_EXTRA_DATA));
			activity.finish();
		}
	}
}
