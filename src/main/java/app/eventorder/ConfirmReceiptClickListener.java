package app.eventorder;

import android.view.View;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.GmOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts confirmTakeOver for the row's order with the device id and token. The fragment's
 * loadingDialog shows while the request runs, and ReloadCallback receives the reply.
 */
class ConfirmReceiptClickListener implements View.OnClickListener {
	final BuyOrderAdapter adapter;
	private final GmOrder order;

	ConfirmReceiptClickListener(BuyOrderAdapter adapter, GmOrder order) {
		this.adapter = adapter;
		this.order = order;
	}


	@Override
	public void onClick(View v) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", LoveGolfApplication.getDeviceId());
		params.put("token", LoveGolfApplication.getAvatarUrl());
		params.put("order_id", order.getId());
		adapter.fragment.aQuery.progress(adapter.fragment.loadingDialog).ajax("https://www.shop.example/api/Goods/confirmTakeOver", params, String.class, new ReloadCallback(this));
		

	}

}
