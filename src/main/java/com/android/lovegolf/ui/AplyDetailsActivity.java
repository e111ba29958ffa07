package com.android.lovegolf.ui;

import app.endpoints.ApiEndpoints;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值（type "1"）：生成充值订单，用支付宝付款，付款成功后告知服务器
 */
public class AplyDetailsActivity extends BaseActivity implements View.OnClickListener {
	AQuery query;
	LoadingDialog progressDialog;
	EditText moneyInput;
	// 充值订单号，生成订单后才有
	String orderId;
	Handler payHandler = new AlipayResultHandler(this);

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_aply_details);
	}

	@Override
	protected void initViews() {
		super.initViews();
		query = new AQuery(this);
		progressDialog = new LoadingDialog(this);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.golf_cz);
		findViewById(R.id.iv_back).setOnClickListener(this);
		moneyInput = (EditText) findViewById(R.id.ed_money);
		findViewById(R.id.btn_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back) {
			finish();
			return;
		}
		if (moneyInput.getText().toString().equals("")) {
			Toast.makeText(this, R.string.coach_null, Toast.LENGTH_SHORT).show();
			return;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mid", LoveGolfApplication.getId());
		params.put("money", moneyInput.getText().toString());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		query.progress(progressDialog).ajax(ApiEndpoints.SAVE_RECHARGE_ORDER, params, String.class,
				new RechargeOrderCallback(this));
	}

	// 订单生成后在后台线程调起支付宝
	final void pay() {
		String orderInfo = "out_trade_no=\"" + orderId + "\"&total_fee=\"" + moneyInput.getText().toString() + "\"";
		new Thread(new AlipayPayTask(this, orderInfo)).start();
	}

	final void reportPaySuccess() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orderno", orderId);
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		query.progress(progressDialog).ajax(ApiEndpoints.GOODS_ORDER_PAY_SUCCESS, params, String.class,
				new RechargeOrderCallback(this));
	}
}
